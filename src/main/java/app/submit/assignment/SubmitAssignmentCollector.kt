/*
 * Sends an AssignmentSubmitEvent into the view model's messageFlow via emit.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentViewModel

suspend fun SubmitAssignmentViewModel.collectSubmitAssignment() {
    messageFlow.emit(AssignmentSubmitEvent)
}
