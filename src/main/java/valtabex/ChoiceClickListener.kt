/*
 * Toggles one answer choice when its view is clicked by publishing a new answer list in which the
 * matching choice question is copied with that choice flipped. When clearOthers is set, every
 * other selected choice of the same question is cleared as well.
 */
package valtabex

import android.view.View
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import app.question.ui.AnswerChoiceUI
import app.question.ui.QuestionChoiceUI

class ChoiceClickListener(
    private val viewModel: SubmitAssessmentViewModel,
    private val choice: AnswerChoiceUI,
    private val clearOthers: Boolean,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val questionId = choice.questionId
        // The flag is the inverse of the choice this listener holds; e.g. with clearOthers set, A
        // selected and B clicked while unselected, B becomes selected and A is cleared, so only B
        // remains.
        val selected = !choice.isSelected
        val choiceId = choice.id
        val answers = viewModel.answersState
        answers.value = answers.value.map { question ->
            if (question.id == questionId && question is QuestionChoiceUI) {
                question.copy(choices =
                    question.choices.map { current ->
                        if (current.id == choiceId) {
                            current.copy(isSelected = selected)
                        } else if (current.isSelected && clearOthers) {
                            // single choice questions keep only the clicked choice selected
                            current.copy(isSelected = false)
                        } else {
                            current
                        }
                    },
                )
            } else {
                question
            }
        }
    }
}
