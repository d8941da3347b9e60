/*
 * Wraps the options chosen for a single-choice answer.
 */
package app.form

data class SelectedAnswers(val selected: List<AnswerOption>)
