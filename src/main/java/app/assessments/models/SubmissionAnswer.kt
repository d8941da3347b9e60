/*
 * One stored answer to a question: free text, the ids of chosen options, awarded points and
 * feedback, all compared by value. choiceIds holds plain ids rather than QuestionChoice objects,
 * and because it is an ordered List, listOf("a","b") and listOf("b","a") make unequal answers.
 */
package app.assessments.models

class SubmissionAnswer(
    val id: String,
    val questionId: String,
    val answerText: String,
    val choiceIds: List<String>,
    val pointsGiven: String,
    val feedback: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmissionAnswer) return false

        if (id != other.id) return false
        if (questionId != other.questionId) return false
        if (answerText != other.answerText) return false
        if (choiceIds != other.choiceIds) return false
        // pointsGiven and feedback take part in equality, so regrading an answer changes whether
        // it equals its earlier copy.
        if (pointsGiven != other.pointsGiven) return false
        if (feedback != other.feedback) return false

        return true
    }

    /**
     * Covers the same six fields as equals, so answers that are equal always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + answerText.hashCode()
        result = 31 * result + choiceIds.hashCode()
        result = 31 * result + pointsGiven.hashCode()
        result = 31 * result + feedback.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubmissionAnswer(id=$id, questionId=$questionId, answerText=$answerText, choiceIds=$choiceIds, pointsGiven=$pointsGiven, feedback=$feedback)"
    }
}
