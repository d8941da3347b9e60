package behavior

import androidx.databinding.t_2
import app.attachments2.AttachmentsHelper
import com.branelor.pbis.behavior.StudentNotesFragment
import com.bumptech.glide.c_2
import ju.h0_2
import kotlinx.coroutines.launch

class ResetNotesState(private val fragment: StudentNotesFragment) {

    suspend fun reset() {
        val viewModel = fragment.behaviorViewModel
        val mutable = viewModel.uiState()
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
        c_2.x(viewModel).launch(h0_2.b) {
            StudentNotesLoader(viewModel).load()
        }
        fragment.behaviorViewModel.uiEvents().collect(
            t_2(11, fragment),
        )
    }
}
