/*
 * Holds one assessment question with its answer choices and gives it value equality over every
 * field, so two instances built from the same data compare and hash alike. equals and hashCode
 * read the same eight fields, which keeps equal objects on equal hash codes.
 */
package app.assessments.models

class Question(
    val type: QuestionType,
    val id: String,
    val title: String,
    val description: String,
    val position: String,
    val points: String,
    val choices: List<QuestionChoice>,
    val requiredAnswer: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Question) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (position != other.position) return false
        // position and points are compared as text, so "1" and "01" make two questions unequal
        // even if they mean the same number.
        if (points != other.points) return false
        if (requiredAnswer != other.requiredAnswer) return false
        // List equality is order-sensitive, so the same choices in a different order make the
        // questions unequal.
        if (choices != other.choices) return false
        return true
    }

    /**
     * Starts from the id's hash and, for each further field, multiplies by 31 and adds that
     * field's hash. Adding a field here without adding it to equals, or the reverse, would break
     * hashed collections.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + requiredAnswer.hashCode()
        result = 31 * result + choices.hashCode()
        return result
    }

    override fun toString(): String {
        return "Question(id=$id, type=$type, title=$title, description=$description, position=$position, points=$points, requiredAnswer=$requiredAnswer, choices=$choices)"
    }
}
