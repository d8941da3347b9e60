/*
 * A single-choice question that reports an error when it is required and no option's isSelected
 * flag is set.
 */
package app.form

class SingleChoiceRequiredQuestion(
    id: Int,
    title: String,
    description: String,
    options: List<AnswerOption>,
    required: Boolean,
    order: Int,
    page: Int
) : FormAnswerItem(id, title, description, required, order, page) {

    val options: List<AnswerOption> = options

    override fun hasError(): Boolean {
        return isRequired && !isAnswered()
    }

    override fun getAnswer(): SelectedAnswers {
        // Returns every selected option, so if several flags are set they all pass through.
        return SelectedAnswers(options.filter { it.isSelected })
    }

    override fun isAnswered(): Boolean {
        return options.any { it.isSelected }
    }
}
