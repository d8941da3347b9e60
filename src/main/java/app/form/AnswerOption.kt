/*
 * Holds one answer choice of a question, with a mutable selection flag.
 */
package app.form

data class AnswerOption(val questionId:Int,
                        val id: Int,
                        @JvmField val title: String,
                        @JvmField var isSelected: Boolean = false)
