package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import behavior.StudentNotesAdapter
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.PbisNotesLayoutBinding

@AndroidEntryPoint
class StudentNotesFragment : Hilt_StudentNotesFragment<PbisNotesLayoutBinding>() {
    override fun getLayoutId() = R.layout.student_notes_fragment
    val viewModel: BehaviorViewModel by viewModels({ requireParentFragment() })
    private val notesAdapter by lazy { StudentNotesAdapter(viewModel) }

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect {
                notesAdapter.submitList(it.notes)
            }
        }
    }

    override fun bindViewModel() {
        binding.notesList.adapter = notesAdapter
        binding.notesList.itemAnimator = DefaultItemAnimator()
    }
}
