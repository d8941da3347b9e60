/*
 * Holds one selectable answer, tied to its question by questionId.
 */
package app.forms

data class ElementChoice(
    val questionId: Int,
    val id: String,
    val title: String
)
