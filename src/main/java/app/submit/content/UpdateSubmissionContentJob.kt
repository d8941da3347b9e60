package app.submit.content

import app.submit.models.AssignmentSubmission
import com.branelor.submit.assignment.provider.repository.models.UpdateSubmissionContentDTO

class UpdateSubmissionContentJob(
    private val repository: SubmissionRepository,
    private val assignmentSubmission: AssignmentSubmission
) {
    suspend operator fun invoke() = repository.api.updateSubmissionContent(
        assignmentSubmissionId = assignmentSubmission.id,
        assignmentItemSubmissionContentDTO = UpdateSubmissionContentDTO(
            articulateMediaKey = assignmentSubmission.id,
            uploadedMediaType = assignmentSubmission.uploadedMediaType,
            fileSize = assignmentSubmission.fileSize
        )
    )
}
