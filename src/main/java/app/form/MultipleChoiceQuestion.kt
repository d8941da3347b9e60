/*
 * A multiple-choice question whose state lives in its options' isSelected flags. The error and
 * answered checks each look for any selected option.
 */
package app.form

class MultipleChoiceQuestion(
    id: Int,
    title: String,
    description: String,
    options: List<AnswerOption>,
    required: Boolean,
    order: Int,
    page: Int
) : FormAnswerItem(id, title, description, required, order, page) {

    val options: List<AnswerOption> = options

    var hasSelection: Boolean = false

    override fun hasError(): Boolean {
        return isRequired && !options.any { it.isSelected }
    }

    override fun isAnswered(): Boolean {
        return options.any { it.isSelected }
    }

    override fun getAnswer(): Any {
        // Returns only the first selected option's id, or an empty string when nothing is
        // selected.
        return options.filter { it.isSelected }.map { it.id }.firstOrNull() ?: ""
    }
}
