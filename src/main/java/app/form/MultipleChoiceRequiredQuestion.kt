/*
 * A multiple-choice question whose answer lives in the isSelected flags of a mutable options list.
 * hasError relies on isAnswered.
 */
package app.form

class MultipleChoiceRequiredQuestion(
    id: Int,
    title: String,
    description: String,
    options: MutableList<AnswerOption>,
    required: Boolean,
    order: Int,
    page: Int
) : FormAnswerItem(id, title, description, required, order, page) {

    val options: MutableList<AnswerOption> = options


    override fun hasError(): Boolean {
       return  isRequired && !isAnswered()
    }

    override fun isAnswered(): Boolean {
        return options.any { it.isSelected }
    }

    override fun getAnswer(): Any {
        // Yields the first selected option's id, or an empty string when no flag is set.
        return options.filter { it.isSelected }.firstOrNull()?.id ?: ""
    }
}
