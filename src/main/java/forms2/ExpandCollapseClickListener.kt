/*
 * Expands or collapses a form field's section by flipping the separator, description and radio
 * group, each one independently. The change is animated through a delayed transition on the parent
 * of the owner's container, which must be a ViewGroup.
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

class ExpandCollapseClickListener(
    private val owner: FormFieldController,
    private val lineSeparator: View,
    private val description: TextView,
    private val radioGroup: RadioGroup,
    private val expandIcon: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.run {
            TransitionManager.beginDelayedTransition(container.parent as ViewGroup)
            lineSeparator.isGone = lineSeparator.isGone.not()
            description.isGone = description.isGone.not()
            radioGroup.isGone = radioGroup.isGone.not()
            // A negated state attribute in the state set marks that state as off, so the icon
            // shows unchecked while the group is hidden.
            val checkedState = if (radioGroup.isVisible) 1 else -1
            expandIcon.setImageState(intArrayOf(checkedState * android.R.attr.state_checked), true)
        }
    }
}
