/*
 * Holds one answer option, tied to its question by questionId, with selection state.
 */
package app.question.ui

data class AnswerChoiceUI(
    val id: String,
    val questionId: String,
    val title: String,
    val isSelected: Boolean
)
