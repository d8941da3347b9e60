/*
 * Sends one update of a submission's content, built from the submission data.
 */
package app.submit.content

import requests.SubmissionData as AssignmentSubmission
import com.branelor.submit.assignment.provider.repository.models.UpdateSubmissionContentDTO

class UpdateSubmissionContentJob(
    private val repository: SubmissionRepository,
    private val assignmentSubmission: AssignmentSubmission
) {
    /**
     * The submission's lmsId fills both the path id and the DTO's submissionId, and its grade
     * field goes out as the content.
     */
    suspend operator fun invoke() = repository.api.updateSubmissionContent(
        assignmentSubmissionId = assignmentSubmission.lmsId,
        assignmentItemSubmissionContentDTO = UpdateSubmissionContentDTO(
            submissionId = assignmentSubmission.lmsId,
            content = assignmentSubmission.grade,
            attachmentsIds = assignmentSubmission.attachmentKeys
        )
    )
}
