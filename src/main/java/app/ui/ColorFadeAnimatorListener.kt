/*
 * On each animation frame, sets the TextView's text color to the given color with its alpha byte
 * replaced by the animated value. Mode 0 builds the color by masking, and any other mode uses the
 * Color component getters; both produce the same ARGB value.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.TextView

class ColorFadeAnimatorListener(
    val view: TextView,
    val color:Int,
    val mode: Int
) :ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            0 -> {
                val animatedValue = animation.animatedValue as Int
                // Only the low eight bits of the animated value reach the alpha byte, because
                // higher bits shift out. For example, 128 with color 0xFFFF3366 gives 0x80FF3366.
                val newColor =
                    animatedValue shl 24 or (0x00ff0000 and color) or (0x0000ff00 and color) or (0x000000ff and color)
                view.setTextColor(newColor)
            }
            else ->{
                val animatedValue2 = animation.animatedValue as Int
                val newColor =
                    animatedValue2 shl 24 or (Color.red(color) shl 16) or (Color.green(color) shl 8) or (Color.blue(color))
                view.setTextColor(newColor)
            }
        }
    }
}
