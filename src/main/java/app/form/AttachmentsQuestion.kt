/*
 * A form question whose answer is a mutable list of attachments that callers fill directly. An
 * empty list counts as an error only when the question is required.
 */
package app.form

class AttachmentsQuestion(
    id: Int,
    title: String,
    description: String,
    required: Boolean,
    order: Int,
    page: Int
) : FormAnswerItem(id, title, description, required, order, page) {

    override fun hasError(): Boolean {
        return isRequired && answerAttachments.isEmpty()
    }

    override fun getAnswer(): Any {
        return answerAttachments
    }

    override fun isAnswered(): Boolean {
        return answerAttachments.isNotEmpty()
    }

    /**
     * Callers add items to this list directly, and hasError, isAnswered and getAnswer all read it.
     */
    val answerAttachments: MutableList<Any> = mutableListOf()
}
