/*
 * Submits the current response and attachments by storing them in a fresh draft with the old id,
 * mapping that draft, and running SubmissionContentFlow on Dispatchers.IO while collecting in the
 * caller's context.
 */
package app.submit.assignment

import submission.SubmissionDraft
import app.submit.content.SubmissionContentFlow
import com.branelor.ruralvista.R
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flow

suspend fun SubmitAssignmentViewModel.submitAssignment() {
    try {
        // A null response becomes empty text and null attachments an empty list; any exception
        // during mapping or collecting shows submit_assignment_error.
        val content = response.value ?: ""
        val srcAttachments = attachments.value.orEmpty()
        val destAttachments = srcAttachments
        val srcDraft = submissionDraft
        val destDraft = SubmissionDraft(srcDraft.id, content, destAttachments)
        submissionDraft = destDraft
        val submission = streamMessageMapper.mapSubmission(submissionDraft)
        val flow = flow { SubmissionContentFlow(submitAssignmentRepository, submission).create(this) }.flowOn(Dispatchers.IO)
        val collectorCallback = ObserveAlertsCallback(this, 1)
        flow.collect(collectorCallback)
    } catch (ex: Exception) {
        showError(R.string.submit_assignment_error)
    }
}
