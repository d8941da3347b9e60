package com.branelor.classwork.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import app.classwork.list.ClassworkListFragmentLambda
import app.classwork.binding.ClassworkListBinding
import app.classwork.list.ClassworkListAdapter
import app.classwork.list.TranslatedVisibilityContinuation
import app.ui.NavigationViewModel
import app.ui.handleAction
import app.ui.observeWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The classwork tab of the selected class: its assignments and assessments, a page at a time. */
@AndroidEntryPoint
class ClassworkListFragment : Hilt_ClassworkListFragment<ClassworkListBinding>() {

    val classworkViewModel: ClassworkListViewModel by viewModels()

    /** The list's adapter: an assignment or assessment card per classwork item. */
    val adapter by lazy { ClassworkListAdapter(classworkViewModel) }

    override fun getViewModel(): NavigationViewModel = classworkViewModel

    override fun getLayoutId(): Int = R.layout.classwork_list_fragment

    override fun bindViewModel() {
        binding.setViewModel(classworkViewModel)
        binding.rvAssignments.adapter = adapter
    }

    override fun observeData() {
        classworkViewModel.items.observe(viewLifecycleOwner, Observer(ClassworkListFragmentLambda(this, 0)))
        // a card's tap (a graded assessment's results, ...) navigates through the view model's events
        classworkViewModel.events.receiveAsFlow().observeWithLifecycle(viewLifecycleOwner) { handleAction(this, it) }
        viewLifecycleOwner.lifecycleScope.launch {
            val showTranslated = TranslatedVisibilityContinuation(this@ClassworkListFragment)
            classworkViewModel.isTranslated.collect { translated ->
                suspendCoroutineUninterceptedOrReturn { continuation -> showTranslated(translated, continuation) }
            }
        }
    }
}
