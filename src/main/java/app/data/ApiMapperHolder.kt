/*
 * Fetches one assignment through AssignmentApi and flattens the response DTO into AssignmentUI,
 * including the nested submission and its content. Nullable fields become empty values or false,
 * and attachment lists go through AttachmentMapper. A failed or thrown request yields a default
 * AssignmentUI.
 */
package app.data

import assignments.api.AssignmentApi
import attachments.mapping.AttachmentMapper
import attachments.mapping.AssignmentType
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ContentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.TeacherUI
import kotlin.coroutines.cancellation.CancellationException

class ApiMapperHolder(val api: AssignmentApi, val mapper: AttachmentMapper) {

    /** An assignment (v1/assignments/{id}) with the acting ward's submission, as the assignment screen shows it; empty when it can't be read. */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getAssignment(assignmentId: String): AssignmentUI {
        // A non-2xx response has isSuccessful false, so takeIf gives null, as does a null body.
        // Both cases fall through to the default AssignmentUI.
        val dto = try {
            api.getAssignment(assignmentId).takeIf { it.isSuccessful }?.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return AssignmentUI()
        // sub may be null, and each submission field then becomes empty or false, so the screen
        // still receives a SubmissionUI with blank fields.
        val sub = dto.submission
        // Example: an assignmentType of "X" matches no enum name and becomes
        // ASSIGNMENT_TYPE_UNGRADED. The submission's feedback is copied from its content's
        // feedback. studentName joins only the non-null names: first "A" with a null last gives
        // "A", and both null give an empty string.
        return AssignmentUI(
            id = dto.id.orEmpty(),
            classId = dto.classId.orEmpty(),
            teacher = TeacherUI(dto.teacher?.id.orEmpty(), dto.teacher?.firstName.orEmpty(), dto.teacher?.lastName.orEmpty(),
                dto.teacher?.avatarUrl.orEmpty(), dto.teacher?.userId.orEmpty()),
            districtId = dto.districtId.orEmpty(),
            title = dto.title.orEmpty(),
            instructions = dto.instructions.orEmpty(),
            studentsIds = dto.studentsIds.orEmpty(),
            attachments = AttachmentMapper.toAttachments(dto.attachments).orEmpty(),
            links = dto.links.orEmpty(),
            state = dto.state.orEmpty(),
            maxPoints = dto.maxPoints.orEmpty(),
            assignmentType = AssignmentType.values().firstOrNull { it.name == dto.assignmentType }
                ?: AssignmentType.ASSIGNMENT_TYPE_UNGRADED,
            assignMode = dto.assignMode.orEmpty(),
            dueDate = dto.dueDate.orEmpty(),
            scheduledAt = dto.scheduledAt.orEmpty(),
            createdDate = dto.createdAt.orEmpty(),
            updatedAt = dto.updatedAt.orEmpty(),
            fileRequired = dto.fileRequired ?: false,
            submission = SubmissionUI(
                id = sub?.id.orEmpty(),
                classId = sub?.classId.orEmpty(),
                studentId = sub?.studentId.orEmpty(),
                assignmentId = sub?.assignmentId.orEmpty(),
                reviewed = sub?.reviewed ?: false,
                turnedIn = sub?.turnedIn ?: false,
                grade = sub?.grade.orEmpty(),
                draftGrade = sub?.draftGrade.orEmpty(),
                createdAt = sub?.createdAt.orEmpty(),
                updatedAt = sub?.updatedAt.orEmpty(),
                turnedInAt = sub?.turnedInAt.orEmpty(),
                reviewedAt = sub?.reviewedAt.orEmpty(),
                content = ContentUI(
                    id = sub?.content?.id.orEmpty(),
                    content = sub?.content?.content.orEmpty(),
                    feedback = sub?.content?.feedback.orEmpty(),
                    version = sub?.content?.version.orEmpty(),
                    createdAt = sub?.content?.createdAt.orEmpty(),
                    turnedAt = sub?.content?.turnedAt.orEmpty(),
                    attachments = AttachmentMapper.toAttachments(sub?.content?.attachments).orEmpty()
                ),
                feedback = sub?.content?.feedback.orEmpty(),
                studentName = listOfNotNull(sub?.firstName, sub?.lastName).joinToString(" ")
            ),
            alternateLink = dto.alternateLink.orEmpty()
        )
    }
}
