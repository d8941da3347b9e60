/*
 * Sets the notes screen back to loading, starts a reload on the IO dispatcher, and then collects
 * the view model's UI events for the fragment.
 */
package behavior

import androidx.databinding.t_2
import androidx.lifecycle.viewModelScope
import app.attachments2.AttachmentsHelper
import com.branelor.pbis.behavior.StudentNotesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetNotesState(private val fragment: StudentNotesFragment) {

    suspend fun reset() {
        val viewModel = fragment.behaviorViewModel
        val mutable = viewModel.uiState()
        // Retries the compare-and-set until it succeeds, so an update made by another thread at
        // the same moment is not overwritten.
        while (true) {
            val current = mutable.value
            if (mutable.compareAndSet(
                    current,
                    current.copy(
                        viewStatus = AttachmentsHelper.LOADING,
                    ),
                )
            ) break
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            StudentNotesLoader(viewModel).load()
        }
        // collect suspends for as long as the event flow keeps running, so reset does not return
        // before the flow completes.
        fragment.behaviorViewModel.uiEvents().collect(
            t_2(11, fragment),
        )
    }
}
