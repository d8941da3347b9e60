/*
 * Carries display-ready assessment data, keeping points, grade and question count as strings.
 */
package app.model

import java.util.Calendar

data class AssessmentUI(
    val id: String,
    val isOverdue: Boolean,
    val title: String,
    val instructions: String,
    val maxPoints: String,
    val grade: String,
    val questionCount: String,
    val dueOn: Calendar,
    val submittedOn: Calendar,
    val gradedOn: Calendar,
    val submissionStatus: AssessmentStatus,
    val isTranslated: Boolean
) : Labeled() {
    /**
     * Labeled gets the id as the label, and the item is enabled only when isTranslated is true.
     */
    override fun getLabel() = id
    override fun isEnabled(): Boolean = isTranslated
}
