package app.form

/**
 * One element of a form: a question the user answers, or (when [informational]) a text shown between them.
 * Subclasses say whether it is answered and what the answer is; a required question without an answer is
 * missing and shows an error.
 */
abstract class FormAnswerItem(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val required: Boolean,
    @JvmField val order: Int,
    @JvmField val informational: Boolean,
    @JvmField val page: Int,
) {

    constructor(id: Int, title: String, description: String, required: Boolean, order: Int, page: Int) :
        this(id, title, description, required, order, false, page)

    val isRequired: Boolean
        get() = required

    /** The header the question's binding shows: its title. */
    @JvmField
    val label: String = title

    /** Set while the form shows this question as missing its answer; the binding then shows [errorText] under it. */
    @JvmField
    var showError: Boolean = false

    @JvmField
    var errorText: String? = null

    abstract fun isAnswered(): Boolean

    open fun isMissingRequired(): Boolean = required && !isAnswered()

    open fun hasError(): Boolean = isMissingRequired()

    open fun getAnswerText(): Any? = null

    open fun getAnswer(): Any = getAnswerText() ?: ""
}
