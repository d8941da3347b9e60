/*
 * On each layout change, recomputes the holder's thumb position from the slider's current value.
 */
package app.sytalix.ui

import android.view.View
import app.form.ScaleQuestion
import app.form.AnswerOption

class SliderLayoutListener(
    private val holder: SliderQuestionViewHolder,
    private val question: ScaleQuestion
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The slider value counts from 1: a value of 3.0 selects elementChoices[2], and that
        // option's title must parse as a float. A value of 0 gives index -1 and throws.
        holder.updateThumbPosition(
            question,
            (question.elementChoices[holder.binding.slider.value.toInt().dec()] as AnswerOption).title.toFloat()
        )
    }

}
