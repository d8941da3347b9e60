/*
 * Moves an ExpandableTextView's height along with a running ValueAnimator. Both action codes
 * currently give the same result.
 */
package app.ui.views

import android.animation.ValueAnimator
import com.branelor.core.ui.customviews.ExpandableTextView

class HeightAnimatorListener(
    private val view: ExpandableTextView,
    private val action: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (action) {
            0 -> {
                // The animator must produce Int values; any other type makes this cast throw
                // ClassCastException.
                view.setHeight(animation.animatedValue as Int)
            }

            else -> {
                view.setHeight(animation.animatedValue as Int)
            }
        }
    }
}
