/*
 * Pairs a Question with what was answered and how it was graded: free text, chosen options, points
 * as text, feedback, the reviewing Teacher and whether grading was automatic. Equality reaches
 * into the equals of Question, QuestionChoice and Teacher, so two results match only when those
 * nested objects match too.
 */
package app.assessments.models

class QuestionResult(
    val question: Question,
    val answerText: String,
    val selectedChoices: List<QuestionChoice>,
    val pointsGiven: String,
    val feedback: String,
    val reviewer: Teacher,
    val autoGraded: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionResult) return false

        if (question != other.question) return false
        if (answerText != other.answerText) return false
        if (selectedChoices != other.selectedChoices) return false
        // pointsGiven is a String, so "1" and "1.0" count as different results here.
        if (pointsGiven != other.pointsGiven) return false
        if (feedback != other.feedback) return false
        // This relies on Teacher's own equals; if Teacher only compares by reference,
        // equal-looking results with separate reviewer objects would differ.
        if (reviewer != other.reviewer) return false
        if (autoGraded != other.autoGraded) return false

        return true
    }

    /**
     * Folds the same seven fields as equals, in the same order, using the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answerText.hashCode()
        result = 31 * result + selectedChoices.hashCode()
        result = 31 * result + pointsGiven.hashCode()
        result = 31 * result + feedback.hashCode()
        result = 31 * result + reviewer.hashCode()
        result = 31 * result + autoGraded.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionResult(question=$question, answerText=$answerText, selectedChoices=$selectedChoices, pointsGiven=$pointsGiven, feedback=$feedback, reviewer=$reviewer, autoGraded=$autoGraded)"
    }
}
