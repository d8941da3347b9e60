/*
 * After measuring, re-cuts text that overflows maxLines lines and appends a suffix that counts the
 * comma-separated names cut from thread's title. It styles the kept text and the suffix with two
 * different text appearances. The ellipsis field keeps the last suffix, and the next overflowing
 * measure reserves its width.
 */
package com.branelor.chat.ui.header

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R

class ChatHeaderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var thread: ThreadUI? = null

    /**
     * Starts as the single ellipsis character and, each time the text overflows, is replaced by
     * the formatted count or an empty string.
     */
    private var ellipsis: String = defaultEllipsis.toString()

    private val textBuilder: SpannableStringBuilder = SpannableStringBuilder()
    private val bodySpan = TextAppearanceSpan(context, R.style.TextAppearance_Branelor_Body2)
    private val ellipsisSpan =
        TextAppearanceSpan(context, R.style.TextAppearance_Branelor_Chat_Ellipsis)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val availableTextAreaWidth =
            measuredWidth.toFloat() - compoundPaddingLeft - compoundPaddingRight
        // Treats all lines as one long line, so 200px of room over 2 lines allows 400px.
        val maxWidth = maxLines * availableTextAreaWidth
        val resultText = TextUtils.ellipsize(text, paint, maxWidth, ellipsize).toString()

        if (resultText != text.toString()) {
            // Text is ellipsized
            val finalWidth =
                (availableTextAreaWidth - paint.measureText(ellipsis)) * maxLines
            val ellipsized = TextUtils.ellipsize(text, paint, finalWidth, ellipsize)
            // The length of the kept text, ellipsis character included, serves as the index where
            // the hidden part of the title begins.
            val truncatedStart = ellipsized.length
            val threadTitleLength = thread?.threadName()?.length
            // Null when there is no thread or title, or when the cut falls past the end of the
            // title; a hidden tail such as "C, D" gives 2.
            val participantCount =
                if (threadTitleLength != null && truncatedStart < threadTitleLength) {
                    val truncatedTitle =
                        thread?.threadName()?.substring(truncatedStart, threadTitleLength)
                    truncatedTitle?.split(",")?.size
                } else null

            ellipsis = String.format(
                context.getString(R.string.chat_header_ellipsis),
                participantCount
            ).let { if (participantCount != null) it else "" }

            // If the kept text has no ellipsis character, this is 0, so the body span is empty and
            // the ellipsis span styles everything.
            val ellipsisPosition =
                ellipsized.indexOf(defaultEllipsis) + 1 // position just after the ellipsis character

            textBuilder.clear()
            textBuilder.append(ellipsized).append(ellipsis)
            textBuilder.setSpan(bodySpan, 0, ellipsisPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textBuilder.setSpan(
                ellipsisSpan,
                ellipsisPosition,
                textBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            isFocusable = true
            text = textBuilder
        }
    }

    private val defaultEllipsis: Char
        get() {
            return '…'
        }
}
