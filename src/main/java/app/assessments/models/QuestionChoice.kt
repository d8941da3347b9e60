/*
 * A single answer option, tied to its question by questionId and marked right or wrong by
 * isCorrectAnswer. All four fields count for equality, so the same option flagged correct in one
 * copy and not in the other is unequal.
 */
package app.assessments.models

class QuestionChoice(
    val id: String,
    val title: String,
    val questionId: String,
    val isCorrectAnswer: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionChoice) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (questionId != other.questionId) return false
        if (isCorrectAnswer != other.isCorrectAnswer) return false

        return true
    }

    /**
     * Combines the same four fields that equals checks, keeping equal choices on equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + isCorrectAnswer.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionChoice(id=$id, title=$title, questionId=$questionId, isCorrectAnswer=$isCorrectAnswer)"
    }
}
