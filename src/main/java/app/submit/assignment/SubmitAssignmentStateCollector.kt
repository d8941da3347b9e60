/*
 * Suspends while collecting the view model's events flow, passing each event to the collector case
 * that shows snackbars and navigates after submission.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentFragment

class SubmitAssignmentStateCollector(val fragment: SubmitAssignmentFragment) {
    suspend fun collect() {
        fragment.viewModel.events
            .collect(SubmitAssignmentEventCollector(fragment, 1))
    }
}
