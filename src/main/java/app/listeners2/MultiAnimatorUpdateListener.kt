/*
 * Applies each animation frame to one of six behaviours chosen by the integer type given at
 * construction, casting the untyped target to the class that behaviour expects. Cases 0 and 2 and
 * the fallback read the animator's value as a Float, case 1 reads it as an Int colour, and cases 3
 * and 4 use the animated fraction instead. The caller must pair the type with a matching target
 * and value kind, or the first frame throws ClassCastException.
 */
package app.listeners2

import android.animation.ValueAnimator

import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import com.branelor.media.forms.ui.FormsFragment

import debounce.ClickDebouncer

import drawables.ProgressDrawable

import fraction.FractionListener

import overlay.OverlayTarget

/**
 * Animator update listener shared by several screens; [type] selects the behaviour applied to [target].
 */
class MultiAnimatorUpdateListener(
    val type: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {

            0 -> {
                val bindingViewHolder = (target as SchoolsMenuBottomSheetDialog)
                val bindingViewHolder1 =
                    bindingViewHolder.bottomSheetBinding
                val bindingViewHolder2 =
                    bindingViewHolder1.subscribeSchoolsFab
                // The same value goes to both axes so the button scales uniformly; the animator
                // must produce Float values for this cast to succeed.
                val scaleFactor = animation.animatedValue as Float
                bindingViewHolder2.scaleX = scaleFactor
                bindingViewHolder2.scaleY = scaleFactor
            }

            1 -> {
                val bindingViewHolder1 =
                    (target as FormsFragment).binding
                bindingViewHolder1.contentFrame
                    .setBackgroundColor(animation.animatedValue as Int)
            }

            2 -> {
                val bindingViewHolder1 =
                    target as OverlayTarget
                val fraction = animation.animatedValue as Float
                // Maps the 0..1 value onto the 0..255 alpha range with truncation, e.g. 0.5 gives
                // 127, while progress gets the raw value.
                bindingViewHolder1.overlayDrawable.alpha = (255 * fraction).toInt()
                bindingViewHolder1.progress = fraction
            }

            3 -> {
                val bindingViewHolder1 =
                    target as FractionListener
                // Uses the animator's fraction rather than its value, so the values the animator
                // was configured with do not matter for cases 3 and 4.
                bindingViewHolder1.setFraction(animation.animatedFraction)
            }

            4 -> {
                val bindingViewHolder1 =
                    target as ProgressDrawable
                bindingViewHolder1.setProgress(animation.animatedFraction)
            }
            else -> {
                val bindingViewHolder1 =
                    target as ClickDebouncer

                // Every type other than 0 to 4 lands here, so any such value needs a
                // ClickDebouncer target.
                val alpha = animation.animatedValue as Float
                bindingViewHolder1.tempImageView.alpha = alpha
            }
        }
    }
}
