package app.submit.assignment

import app.chat.usecase.ThreadSuccess
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.delay

/**
 * Sends the current user's id together with the assignment teacher's user id
 * to the repository. On success, passes the result to the view model, waits
 * 500 ms and reloads the assignment; otherwise reports the failure.
 */
class SubmitAssignmentSubmitLambda(
    private val viewModel: SubmitAssignmentViewModel,
    private val assignmentId: String,
) {

    suspend operator fun invoke() {
        val submitResult = viewModel.messageThreadRepository.createThread(
            viewModel.classesRepository.selectedClass.value.value.classId,
            listOf(viewModel.assignment.value?.teacher?.userId ?: ""),
        )

        if (submitResult is ThreadSuccess) {
            viewModel.onThreadCreated(submitResult.data.chatId)
            delay(500L)
            viewModel.selectAssignment(assignmentId)
        } else {
            viewModel.showChatError()
        }
    }
}
