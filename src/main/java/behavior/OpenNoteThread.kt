/*
 * Sends a note into a message thread, and on success emits a navigation event that opens that
 * thread.
 */
package behavior

import app.qualalix.UiFailure
import app.qualalix.UiSuccess
import app.chat2.toThreadUi
import app.ui.model.PbisNoteUI
import com.branelor.pbis.behavior.BehaviorViewModel
import pbis.PbisAuthor
import pbis.PbisNote

class OpenNoteThread(
    private val viewModel: BehaviorViewModel,
    private val noteUI: PbisNoteUI,
    private val threadId: String,
) {

    suspend fun open() {
        val viewModel = viewModel
        val useCase = viewModel.sendNoteAsMessageUseCase
        // The class id comes from the class selected at call time, and the student name from
        // current UI state; a missing student gives an empty name.
        val assignmentUI = viewModel.classesRepository.selectedClass.value.value.classId
        val studentName = viewModel.uiState().value.student?.name.orEmpty()
        // Rebuilds the domain note from the UI model, filling only id, class, body and author id
        // from it.
        val domainNote = PbisNote(
            id = noteUI.id,
            classId = noteUI.classId,
            note = noteUI.body,
            author = PbisAuthor(noteUI.author.userId),
            createdAt = "",
            isTranslated = false,
        )
        val result = useCase(
            domainNote,
            assignmentUI,
            threadId,
            studentName,
        )
        when (result) {
            is UiFailure -> {}
            is UiSuccess -> {
                val threadUI = result.threadUI.toThreadUi()
                viewModel.sendEvent(MessagesThreadNavAction(threadUI))
            }
        }
    }
}
