/*
 * Describes a choice question for display, adding a required flag and its answer options to the
 * fields it overrides from NewsAuthorItem.
 */
package app.question.ui

import app.assessments.models.QuestionType

data class QuestionChoiceUI(
    override val id: String,
    override val type: QuestionType,
    override val title: String,
    override val description: String,
    override val points: String,
    val requiredAnswer: Boolean,
    override val position: String,
    val choices: List<AnswerChoiceUI>
) : NewsAuthorItem()
