/*
 * Keeps the view model's answer list in step with a text field. After each edit, the text question
 * whose id matches is replaced by a copy carrying the new text, and the list is published again;
 * onAnswerChanged is then called inside layout.run, with the layout as receiver.
 */
package valtabex

import android.text.Editable
import android.text.TextWatcher
import answerinput.onAnswerChanged
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import com.google.android.material.textfield.TextInputLayout
import app.question.ui.QuestionTextUI

class AnswerTextWatcher(
    private val viewModel: SubmitAssessmentViewModel,
    private val question: QuestionTextUI,
    private val layout: TextInputLayout,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val questionId = question.id
        val newAnswer = s.toString()
        val answers = viewModel.answersState
        // map builds a new list, so the state gets a new value; items with other ids, non-text
        // items and items whose text is already equal stay the same instances.
        answers.value = answers.value.map { item ->
            if (item.id == questionId && item is QuestionTextUI && item.textAnswer != newAnswer) {
                item.copy(textAnswer = newAnswer)
            } else {
                item
            }
        }
        layout.run {
            onAnswerChanged(s, question)
        }
    }
}
