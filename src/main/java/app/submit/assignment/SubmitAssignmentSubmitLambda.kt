package app.submit.assignment

import app.database.queries.FlowUtils
import app.chat.usecase.ThreadSuccess
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import utils.ResultUtils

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
        val submitResult = viewModel.chatRepository.f(
            viewModel.userProvider.user.value.value.userId,
            ResultUtils.listOf(viewModel.assignment.value?.teacher?.userId ?: ""),
        )

        if (submitResult is ThreadSuccess) {
            viewModel.onThreadCreated(submitResult.data.id)
            FlowUtils.delay(500L)
            viewModel.loadAssignment(assignmentId)
        } else {
            viewModel.showError()
        }
    }
}
