/*
 * Shows the student's notes. The view model and the list adapter both come from NotesLazyProvider,
 * and each view state emitted once the view has started replaces the adapter's list with its
 * notes.
 */
package com.branelor.pbis.behavior

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import behavior.NotesLazyProvider
import behavior.StudentNotesAdapter
import androidx.lifecycle.ViewModelStoreOwner
import com.branelor.ruralvista.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.PbisNotesLayoutBinding

@AndroidEntryPoint
class StudentNotesFragment : Hilt_StudentNotesFragment<PbisNotesLayoutBinding>() {
    override fun getLayoutId() = R.layout.student_notes_fragment
    @Suppress("UNCHECKED_CAST")
    val viewModel: BehaviorViewModel by viewModels(NotesLazyProvider(this, 1) as () -> ViewModelStoreOwner)
    @Suppress("UNCHECKED_CAST")
    private val notesAdapter by lazy(NotesLazyProvider(this, 0) as () -> StudentNotesAdapter)

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect {
                notesAdapter.submitList(it.notes)
            }
        }
    }

    override fun bindViewModel() {
        binding.notesList.adapter = notesAdapter
        // Animates row changes between successive lists, such as a note expanding or collapsing.
        binding.notesList.itemAnimator = DefaultItemAnimator()
    }
}
