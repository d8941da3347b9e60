/*
 * Shows the class-info screen, bound to ClassInfoViewModel through data binding, and lists the
 * teachers in a TeacherListAdapter. It pushes each new teacher list into the adapter and collects
 * the selected class's name into the title while the view lives.
 */
package com.branelor.rooms.classinfo.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.classinfo.binding.ClassInfoBinding
import app.classinfo2.ClassInfoTitleCoroutine
import app.classinfo2.TeacherListAdapter
import app.ui.NavigationViewModel
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The class-info tab: the selected class's name and description, and its teachers. */
@AndroidEntryPoint
class ClassInfoFragment : Hilt_ClassInfoFragment<ClassInfoBinding>() {

    private val viewModel by viewModels<ClassInfoViewModel>()

    lateinit var adapter: TeacherListAdapter

    companion object {
        @JvmField
        val STABLE = 0
    }

    override fun getLayoutResId(): Int = R.layout.class_info_fragment

    override fun bindViewModel() {
        binding.viewModel = viewModel
        // Marks every binding expression dirty so the layout reads the newly set view model
        // instead of waiting for a change notice.
        binding.invalidateAll()
    }

    override fun initAdapter() {
        adapter = TeacherListAdapter(viewModel)
        binding.recyclerView.adapter = adapter
    }

    override fun observeViewModel() {
        // adapter is lateinit, so initAdapter must run before a teacher list arrives here, or the
        // access throws.
        viewModel.teachers.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // ClassInfoTitleCoroutine is cast to a suspend function taking the class name, so it
            // can be handed to collect.
            @Suppress("UNCHECKED_CAST")
            val showTitle = ClassInfoTitleCoroutine(this@ClassInfoFragment, null) as suspend (String) -> Unit
            // distinctUntilChanged passes a name on only when it differs from the last one, so
            // reselecting a class with the same name does not reach the title again.
            viewModel.infoFlow.map { it.value.name }.distinctUntilChanged().collect(showTitle)
        }
    }

    override fun navigationViewModel(): NavigationViewModel = viewModel
}
