/*
 * Carries display-ready assignment data, including its submission, attachments, links and a Google
 * Classroom id.
 */
package app.model

import java.util.Calendar

data class AssignmentUI(
    val id: String,
    val title: String,
    val instructions: String,
    val attachments: List<Any>,
    val maxPoints: String,
    val dueOn: Calendar,
    val isOverdue: Boolean,
    val submission: AssignmentSubmissionUI,
    val googleClassroomId: String,
    val alternateLink: String,
    val links: List<Any>,
    val isTranslated: Boolean
) : Labeled() {
    /**
     * As with assessments, the label is the id and the item is enabled only when translated.
     */
    override fun getLabel() = id
    override fun isEnabled(): Boolean = isTranslated
}
