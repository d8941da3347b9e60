/*
 * Tracks a finger's horizontal drag on a notification card and moves and fades the card's parent
 * with it. On release, it either animates the parent off screen or puts it back. The downX and upX
 * fields and the pooled VelocityTracker carry state between events of a single gesture, starting
 * at ACTION_DOWN and ending at ACTION_UP or ACTION_CANCEL, where the tracker is recycled and
 * cleared.
 */
package app.ui.views

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.core.view.ViewCompat
import com.branelor.core.ui.customviews.NotificationCardView

/** An implementation of the touch listener to provide swipe to dismiss feature for [NotificationCardView]. */
class SwipeDismissTouchListener(
    private val view: NotificationCardView,
) : View.OnTouchListener {

    // x-axis coordinate for touch-down/touch-up event
    private var downX = 0f
    private var upX = 0f

    /**
     * Obtained lazily and recycled at the end of each gesture, so it never spans two gestures.
     */
    private var velocityTracker: VelocityTracker? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning true even when swiping is disabled still consumes every touch event.
        if (!view.swipeEnabled) return true

        val pointerIndex = event.actionIndex
        // The pointer id of the acting pointer is later used to read that pointer's velocity on
        // ACTION_UP.
        val pointerId = event.getPointerId(pointerIndex)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // For a single touch-down event, x-axis coordinate is enough.
                downX = event.rawX

                // Obtain a VelocityTracker to get horizontal velocity.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker!!.addMovement(event)
            }

            MotionEvent.ACTION_UP -> {
                upX = event.rawX
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                // pixels per second
                velocityTracker!!.computeCurrentVelocity(1000)
                // Velocity is in pixels per second because of the 1000 ms unit just computed; only
                // its size matters, not its direction.
                val horizontalVelocity = Math.abs(velocityTracker!!.getXVelocity(pointerId))

                velocityTracker?.recycle()
                velocityTracker = null

                val layout = v.parent as View
                // For example, a parent 1000 px wide with downX 100 and upX 700 gives 600 / 1000 =
                // 0.6, which is more than half.
                val hasSwipedMoreThanHalf = Math.abs(upX - downX) / layout.width > .5f

                // Either a fast fling or a long drag is enough to dismiss, so a short but quick
                // swipe also counts.
                if (Math.abs(horizontalVelocity) > view.swipeDistanceLimit || hasSwipedMoreThanHalf) {
                    // Give swipe-to-dismiss animation to the definitely dismissed view.
                    val swipeDirection = upX - downX
                    val parent = view.parent as View
                    // A rightward swipe slides the parent a full width to the right and a leftward
                    // or zero swipe slides it to the left, while alpha fades to 0 at the same
                    // time.
                    val direction = if (swipeDirection > 0) 1 else -1
                    ViewCompat.animate(parent)
                        .translationX(direction * parent.width.toFloat())
                        .setInterpolator(k1.b_2())
                        .setDuration(250L)
                        .setListener(null)
                        .start()

                    ViewCompat.animate(parent)
                        .alpha(0.0f)
                        .setDuration(250L)
                        .start()
                } else {
                    // Give swipe-to-put-back animation to the view which will be kept.
                    val swipeDirection = upX - downX
                    val parent = view.parent as View

                    if (Math.abs(swipeDirection) >= 0) {
                        ViewCompat.animate(parent)
                            .translationX(0.0f)
                            .setInterpolator(k1.b_2())
                            .setDuration(250L)
                            .setListener(null)
                            .start()
                        ViewCompat.animate(parent)
                            .alpha(1.0f)
                            .setDuration(250L)
                            .start()
                    } else {
                        parent.translationX = 0.0f
                        parent.alpha = 1.0f
                    }
                }

                // Reporting the gesture as a click lets any click listener on v run once the swipe
                // ends.
                v.performClick()
            }

            // When a parent steals the gesture, the card slides back to 0 and becomes fully opaque
            // so it is not left half moved.
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null

                // Put the view back when the gesture is taken away.
                val parent = v.parent as View
                ViewCompat.animate(parent)
                    .translationX(0.0f)
                    .setInterpolator(k1.b_2())
                    .setDuration(250L)
                    .setListener(null)
                    .start()
                ViewCompat.animate(parent)
                    .alpha(1.0f)
                    .setDuration(250L)
                    .start()
            }

            // Movements are fed to the tracker so ACTION_UP can compute a release velocity.
            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker!!.addMovement(event)

                // The offset is measured from the touch-down point in screen coordinates, so it
                // stays correct while the parent itself moves.
                val swipeDistanceDiff = event.rawX - downX

                // In case of a horizontal swipe, move the parent of the touched view.
                val parent = v.parent as View
                parent.translationX = swipeDistanceDiff
                val swipeDistancePercentage = Math.abs(swipeDistanceDiff / parent.measuredWidth)
                // Alpha stays 1 until swipeStartFraction and reaches 0 after swipeEndFraction,
                // falling linearly in between. For example, with start 0.2, end 0.6 and a drag of
                // 0.4 of the width, alpha is 1 - (0.2 / 0.4) = 0.5.
                parent.alpha = when {
                    swipeDistancePercentage < view.swipeStartFraction -> 1f

                    swipeDistancePercentage > view.swipeEndFraction -> 0f

                    else -> 1f - ((swipeDistancePercentage - view.swipeStartFraction) /
                        (view.swipeEndFraction - view.swipeStartFraction))
                }
            }
        }

        // Every handled or unhandled action is consumed, so the touched view never passes events
        // on.
        return true
    }
}
