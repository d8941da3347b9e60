/*
 * Holds one question's answer, with text and choices defaulting to empty.
 */
package app.assessments.models

data class SubmitQuestion(
    val questionId: String,
    val type: QuestionType,
    val answerText: String = "",
    val choices: List<String> = emptyList()
)
