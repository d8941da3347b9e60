/*
 * Draws round avatars with centred text. `build` copies the builder's current text colour and the
 * given background colour and string into a new private drawable. On every draw, that drawable
 * paints a filled circle sized to the shorter side of its bounds, then the string centred inside
 * it.
 */
package app.ui.views

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Builds a round avatar drawable showing a person's initials. */
class InitialsDrawableBuilder {
    /**
     * Defaults to opaque white. Only drawables built after a change pick up a new value, because
     * `build` passes the current colour as a plain Int.
     */
    var textColor: Int = 0xFFFFFFFF.toInt()

    fun build(backgroundColor: Int, initials: String): Drawable = InitialsDrawable(backgroundColor, textColor, initials)

    private class InitialsDrawable(backgroundColor: Int, textColor: Int, private val initials: String) : Drawable() {
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            // The radius is half the shorter side, so bounds of 100×60 give a radius of 30 and the
            // circle fits the height.
            val radius = minOf(bounds.width(), bounds.height()) / 2f
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint)
            // The text size follows the radius: a radius of 30 gives 24 px text.
            textPaint.textSize = radius * 0.8f
            // Ascent is negative and descent positive. With ascent −20 and descent 6, the sum is
            // −14, so the baseline sits 7 px below the centre and the glyphs' middle lands on it.
            val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(initials, bounds.exactCenterX(), baseline, textPaint)
        }

        // Both paints take the alpha, so the circle and the text fade together.
        override fun setAlpha(alpha: Int) {
            circlePaint.alpha = alpha
            textPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circlePaint.colorFilter = colorFilter
            textPaint.colorFilter = colorFilter
        }

        // The corners outside the circle stay transparent, hence TRANSLUCENT.
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
