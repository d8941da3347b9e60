/*
 * Draws a span's characters over a filled circle, using the theme's surface colour for the circle
 * and its primary colour for the text. getSize reserves exactly the text's measured width, and
 * draw paints the circle first, then the text, with the same paint.
 */
package athletics3

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.branelor.ruralvista.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.ui.resolveThemeColor
import kotlin.math.roundToInt

class CircleBadgeSpan(context: FragmentContextWrapper?) : ReplacementSpan() {
    var backgroundColor = 0
    var textColor = 0

    init {
        // Without a context both colours stay 0, which is fully transparent.
        if (context != null) {
            backgroundColor = context.resolveThemeColor(R.attr.colorSurface)
            textColor = context.resolveThemeColor(R.attr.colorPrimary)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.setColor(backgroundColor)
        val width = paint.measureText(text, start, end).roundToInt()
        // The circle's centre x is half the measured width, not offset by x. Its centre y is the
        // midpoint of top-1 and bottom scaled by 1.15, so top 0 and bottom 50 give 28.175. The
        // radius is a fixed 26 px.
        canvas.drawCircle(
            width / 2f,
            (top - 1 + bottom) / 2f * 1.15f,
            26f,
            paint
        )
        paint.setColor(textColor)
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left untouched, so the line height comes from the paint's own metrics.
        return paint.measureText(text, start, end).roundToInt()
    }
}
