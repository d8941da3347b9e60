/*
 * Reacts to a radio choice by showing the chosen button's text in the description. It then
 * collapses the radio group and reveals the description and separator with a delayed transition.
 * Because the group is hidden first, the icon always ends in its unchecked state.
 */
package forms2

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.forms3.FormField
import com.branelor.core.ui.customviews.ToggleableRadioButton

class RadioCheckedListener(
    private val radioGroup: RadioGroup,
    private val owner: FormFieldController,
    private val description: TextView,
    private val field: FormField,
    private val lineSeparator: View,
    private val expandIcon: ImageView
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(setGroup: RadioGroup?, checkedId: Int) {
        // Buttons are found by a tag equal to the checked id, and if none matches, the field's own
        // description is shown instead.
        val radioButtonValue = radioGroup.findViewWithTag<ToggleableRadioButton>(checkedId)
        TransitionManager.beginDelayedTransition(owner.container.parent as ViewGroup)
        description.text = radioButtonValue?.text?.toString() ?: field.description
        description.isVisible = true
        lineSeparator.isVisible = true
        radioGroup.isGone = true
        val checkedState = if (radioGroup.isVisible) 1 else -1
        expandIcon.setImageState(
            intArrayOf(checkedState * android.R.attr.state_checked),
            true
        )
    }
}
