/*
 * Handles values emitted by a flow, with caseId choosing how each value is read. Case 0 takes each
 * value as a message id, enqueues a one-time AssignmentMessageThreadWorker that receives the id as
 * input data, and then observes that request's WorkInfo through SubmitAssignmentCallback case 3.
 * Every other case reads values as SubmitAssignmentEvent and shows a snackbar, and it also
 * navigates up after a successful submission.
 */
package app.submit.assignment

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import app.sytalix.ui.FunctionObserverAdapter
import app.ui.showSnackbarResource
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import kotlinx.coroutines.flow.FlowCollector

class SubmitAssignmentEventCollector(val fragment: SubmitAssignmentFragment, val caseId: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val messageId = value as String
                val builder = OneTimeWorkRequest.Builder(AssignmentMessageThreadWorker::class.java)
                val inputData = Data.Builder().putString("message_id", messageId).build()
                val request = builder.setInputData(inputData).build()
                fragment.workManager.enqueue(request)
                // The observer is bound to viewLifecycleOwner, so updates stop arriving once the
                // fragment's view is destroyed.
                fragment.workManager.getWorkInfoByIdLiveData(request.id)
                    .observe(fragment.viewLifecycleOwner, FunctionObserverAdapter(19, SubmitAssignmentCallback(fragment, 3)))
            }
            else -> {
                val event = value as SubmitAssignmentEvent?
                if (event is AssignmentSubmitted) {
                    fragment.binding.root.showSnackbarResource(R.string.submit_assignment_success, false)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                } else if (event is MessageSent) {
                    fragment.binding.root.showSnackbarResource(R.string.message_sent, false)
                }
            }
        }
    }
}
