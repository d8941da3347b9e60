/*
 * Maps each ElementChoice, in order, to an AnswerOption carrying its questionId, its id converted
 * with toInt, and its title.
 */
package app.sytalix.ui

import app.form.AnswerOption
import app.forms.ElementChoice

fun toQuestionChoices(elementChoices: List<ElementChoice>): ArrayList<AnswerOption> {
    val choiceList: ArrayList<AnswerOption> = arrayListOf()
    elementChoices.forEach { current ->
        choiceList.add(AnswerOption(current.questionId, current.id.toInt(), current.title))
    }
    return choiceList
}
