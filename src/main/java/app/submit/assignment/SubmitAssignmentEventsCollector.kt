/*
 * Suspends while collecting the view model's messageIds flow, passing each id to the collector
 * case that enqueues message work.
 */
package app.submit.assignment

import com.branelor.submit.assignment.SubmitAssignmentFragment

class SubmitAssignmentEventsCollector(val fragment: SubmitAssignmentFragment) {
    suspend fun collect() {
        fragment.viewModel.messageIds
            .collect(SubmitAssignmentEventCollector(fragment, 0))
    }
}
