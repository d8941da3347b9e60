/*
 * A scale question holding its labels, maximum and choices, with the selection kept in
 * selectedIndex plus a separate answered flag. The error and answered checks read only answered,
 * so callers must set it together with selectedIndex.
 */
package app.form

class ScaleQuestion(
    id: Int,
    title: String,
    description: String,
    required: Boolean,
    leftLabel: String,
    rightLabel: String,
    val scaleMax: Int,
    elementChoices: List<Any>,
    order: Int,
    page: Int
) : FormAnswerItem(id, title, description, required, order, page) {

    /**
     * -1 means no choice has been made, and getAnswer returns the value unchanged.
     */
    var selectedIndex: Int = -1
        get() = field

    var answered: Boolean = false

    val leftLabel: String = leftLabel
    val rightLabel: String = rightLabel
    val elementChoices: List<Any> = elementChoices

    override fun hasError(): Boolean {
        return isRequired && !answered
    }

    override fun getAnswer(): Any {
        return selectedIndex
    }

    override fun isAnswered(): Boolean {
        return answered
    }
}
