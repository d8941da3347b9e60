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
        val selected = !choice.selected
        val choiceId = choice.choiceId
        val answers = viewModel.answersState
        answers.value = answers.value.map { question ->
            if (question.id == questionId && question is QuestionChoiceUI) {
                question.withChoices(
                    question.choices.map { current ->
                        if (current.choiceId == choiceId) {
                            current.withSelected(selected)
                        } else if (current.selected && clearOthers) {
                            // single choice questions keep only the clicked choice selected
                            current.withSelected(false)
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
