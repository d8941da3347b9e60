/*
 * A question that collects no input: it never reports an error, is never answered and answers with
 * an empty string, whatever the required flag.
 */
package app.form

class TextQuestion(
    id: Int,
    order: Int,
    page: Int,
    title: String,
    description: String,
    required: Boolean
) : FormAnswerItem(id, title, description, required, order, true, page) {

    override fun hasError(): Boolean {
        return false
    }

    override fun getAnswer(): Any {
        return ""
    }

    override fun isAnswered(): Boolean {
        return false
    }
}
