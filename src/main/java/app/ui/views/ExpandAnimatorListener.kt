/*
 * Finishes an ExpandableTextView height animation by restoring settings that the animation
 * overrides, choosing the restore path from the action code passed at construction.
 */
package app.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.branelor.core.ui.customviews.ExpandableTextView

class ExpandAnimatorListener(
    private val view: ExpandableTextView, private val action: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Reassigning layoutParams in both branches makes the view request a new layout, so
        // WRAP_CONTENT takes effect instead of the last animated height.
        when (action) {
            // Action 0 reapplies collapsedMaxLines and the truncated text before the height is
            // released.
            0 -> {
                view.maxLines = view.collapsedMaxLines
                view.showTruncatedText()
                val layoutParams = view.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = layoutParams
            }

            else -> {
                // Removes the max and min height limits so the full text can measure freely.
                view.maxHeight = Integer.MAX_VALUE
                view.minHeight = 0
                val layoutParams = view.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = layoutParams
            }
        }
    }
}
