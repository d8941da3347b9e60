/*
 * Groups the QuestionResult items of one assessment under its id. Two Results are equal only when
 * the ids match and both lists hold equal items in the same order.
 */
package app.assessments.models

class Results(
    val assessmentId: String,
    val questionResults: List<QuestionResult>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Results) return false

        if (assessmentId != other.assessmentId) return false
        if (questionResults != other.questionResults) return false

        return true
    }

    /**
     * Hashes the id first and then the list, matching what equals checks.
     */
    override fun hashCode(): Int {
        var result = assessmentId.hashCode()
        result = 31 * result + questionResults.hashCode()
        return result
    }

    override fun toString(): String {
        return "Results(assessmentId=$assessmentId, questionResults=$questionResults)"
    }
}
