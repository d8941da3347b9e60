/*
 * Click listener that toggles a multiple-choice question's option list through its view holder.
 * Both index values do the same thing, so the dropdown and the end icon behave alike.
 */
package app.sytalix.ui

import android.view.View
import app.form.MultipleChoiceQuestion

class QuestionClickListener(
    private val host: QuestionViewHolder,
    private val question: MultipleChoiceQuestion,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                host.toggleOption(question)
            }
            else -> {
                host.toggleOption(question)
            }
        }
    }
}
