package answerinput

import android.text.Editable
import app.question.ui.QuestionTextUI
import com.google.android.material.textfield.TextInputLayout

/** After an edit of a text answer: the helper line counts the characters against the question's limit, if it has one. */
fun TextInputLayout.onAnswerChanged(text: Editable?, question: QuestionTextUI) {
    val limit = question.charLimit.trim()
    if (limit.isNotEmpty()) {
        helperText = "${text?.length ?: 0}/$limit"
    }
}
