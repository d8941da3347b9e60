package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentViewModel

/**
 * Emits [SubmitAssignmentEvent] through the view model's event flow.
 */
class SubmitAssignmentEventLambda(
    private val viewModel: SubmitAssignmentViewModel,
) {

    suspend operator fun invoke() {
        viewModel.events.emit(SubmitAssignmentEvent)
    }
}
