/*
 * When the slider value changes, moves the holder's thumb display to the new value and asks the
 * slider for touch focus.
 */
package app.sytalix.ui

import com.google.android.material.slider.Slider
import app.form.ScaleQuestion

class SliderChangeListener(
    private val holder: SliderQuestionViewHolder,
    private val question: ScaleQuestion
)  {
     fun onValueChange(view: Any, value: Float) {
        // Throws ClassCastException when the view passed in is not a Slider.
        view as Slider
        holder.updateThumbPosition(question, value)
         holder.binding.slider.requestFocusFromTouch()
    }

}
