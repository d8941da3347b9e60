/*
 * A choice's id and title, with equality and hashing on both, so lists of choices compare item by
 * item.
 */
package assessment

class QuestionChoiceUI(
    val id: String,
    val title: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionChoiceUI) return false
        if (id != other.id) return false
        if (title != other.title) return false
        return true
    }

    /**
     * Two choices with the same id but different titles are unequal and usually hash apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionChoiceUI(" +
            "id=$id, " +
            "title=$title)"
    }
}
