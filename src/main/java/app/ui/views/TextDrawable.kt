package app.ui.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/** What a [TextDrawable] shows: its [text] in [textColor] at [fontSize] px on a [shape] filled with [color]. */
class TextDrawableBuilder {
    var fontSize = -1
    var color = 0
    var radius = 0f
    var shape: Shape = RectShape()
    var textColor = -1
    var text = ""
}

/** A shape filled with a colour, its text drawn in the middle (the rooms menu's avatar placeholder of the user's initials). */
class TextDrawable(private val builder: TextDrawableBuilder) : ShapeDrawable(builder.shape) {
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = builder.color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        textPaint.textSize = if (builder.fontSize < 0) minOf(bounds.width(), bounds.height()) / 2f else builder.fontSize.toFloat()
        val baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(builder.text, bounds.exactCenterX(), baseline, textPaint)
    }
}
