/*
 * A card that slides left by 150 on a left swipe and back to 0 on a right swipe, while short
 * touches still count as clicks. onInterceptTouchEvent takes a gesture away from child views once
 * horizontal travel reaches 75. onTouchEvent then animates translationX. Both handlers share
 * touchStartX. Turning swiping off returns both handlers to the default card behavior.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.branelor.ruralvista.R
import com.google.android.material.card.MaterialCardView
import kotlin.math.abs

class SwipeableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, R.attr.materialCardViewStyle) {

    private var touchStartX = 0f
    private var swipingLeft = false
    private var isSwipeEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                return false
            }
            // Example: down at x=200 and move to 120 gives a travel of 80, which is at least 75,
            // so the card intercepts the gesture and the children receive a cancel.
            MotionEvent.ACTION_MOVE -> return abs(touchStartX - ev.x) >= 75
            MotionEvent.ACTION_UP -> {
                // An up event below the threshold is treated as a tap: the card clicks itself and
                // the children still get the event.
                return if (abs(ev.x - touchStartX) < 75) {
                    performClick()
                    false
                } else {
                    true
                }
            }
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isSwipeEnabled) return super.onTouchEvent(event)
        event?:return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStartX = event.x
            MotionEvent.ACTION_UP -> if (abs(event.x - touchStartX) < 75) performClick()
            MotionEvent.ACTION_MOVE -> {
                val touchEndX = event.x
                val isSwipingLeft = touchStartX > touchEndX
                swipingLeft = isSwipingLeft
                // The card animates only when the direction disagrees with its position: a left
                // swipe while at rest, or a right swipe while shifted.
                if ((isSwipingLeft && this.translationX == 0f) ||
                    (isSwipingLeft.not() && this.translationX != 0f)
                ) {
                    // The start point moves by 150 in the swipe direction. Example: start 300,
                    // move to 250 (left) sets the start to 450. Later moves stay "left" until the
                    // finger passes x=450, so the card will not slide back until then.
                    touchStartX = if (isSwipingLeft) {
                        touchStartX + abs(-SWIPE_TANSLATION_X)
                    } else {
                        touchStartX - abs(-SWIPE_TANSLATION_X)
                    }

                    this.animate()
                        .translationX(if (swipingLeft) -SWIPE_TANSLATION_X else 0f)
                        .setDuration(SWIPE_ANIMATION_DURATION)
                        .start()
                }
            }
        }
        return true
    }

    fun setIsSwipeable(isSwipeable: Boolean) {
        isSwipeEnabled = isSwipeable
    }

    companion object {
        private const val SWIPE_TANSLATION_X = 150f
        private const val SWIPE_ANIMATION_DURATION = 300L
    }
}
