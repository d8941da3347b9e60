/*
 * Plain data classes for an assignment's details: the assignment with its teacher, statistics and
 * a submission whose content holds text, feedback and attachments. Counts, points, grades,
 * versions and timestamps are all strings. Only the two attachment lists are nullable, so a
 * missing list stays distinct from an empty one.
 */
package attachments.mapping

import com.branelor.attachments.provider.domain.Attachment

/** An assignment as v1/assignments/{id} serves it, with the acting user's submission. */
data class AssignmentDetails(
    val id: String,
    val classId: String,
    val teacher: TeacherDetails,
    val districtId: String,
    val title: String,
    val instructions: String,
    val studentsIds: List<String>,
    val attachments: List<Attachment>?,
    val links: List<String>,
    val state: String,
    val maxPoints: String,
    val assignmentType: AssignmentType,
    val assignMode: String,
    val dueDate: String,
    val scheduledAt: String,
    val createdAt: String,
    val updatedAt: String,
    val fileRequired: Boolean,
    val statistics: AssignmentStatistics,
    val submission: SubmissionDetails,
    val isTranslated: Boolean,
    val alternateLink: String,
) {
    /**
     * The teacher carries both an `id` and a separate `userId`.
     */
    data class TeacherDetails(
        val id: String,
        val firstName: String,
        val lastName: String,
        val avatarUrl: String,
        val userId: String,
    )
}

/**
 * The counts are strings and must be parsed before any arithmetic, for example to compare
 * submitted against assigned.
 */
data class AssignmentStatistics(
    val totalAssigned: String,
    val totalSubmitted: String,
    val unreviewedSubmissionsCount: String,
)

/**
 * Booleans `reviewed` and `turnedIn` sit beside the `reviewedAt` and `turnedInAt` strings. The
 * grade and draft grade are strings too.
 */
data class SubmissionDetails(
    val id: String,
    val classId: String,
    val studentId: String,
    val assignmentId: String,
    val reviewed: Boolean,
    val turnedIn: Boolean,
    val grade: String,
    val draftGrade: String,
    val createdAt: String,
    val updatedAt: String,
    val turnedInAt: String,
    val reviewedAt: String,
    val content: ContentDetails,
    val firstName: String,
    val lastName: String,
    val comment: String,
)

/**
 * `version` is a string. The attachment list can be null, like the assignment's own list.
 */
data class ContentDetails(
    val id: String,
    val content: String,
    val feedback: String,
    val version: String,
    val createdAt: String,
    val turnedAt: String,
    val attachments: List<Attachment>?,
)
