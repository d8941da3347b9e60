package com.branelor.core.ui.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.views.ExpandAnimatorListener
import app.ui.views.HeightAnimatorListener
import app.ui.views.SeeMoreLayoutRunnable

/**
 * A text view that shows the first [collapsedMaxLines] lines of a long text and expands to the whole text (and
 * back) on a click, animating its height.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedMaxLines: Int = DEFAULT_COLLAPSED_LINES
    var collapsed: Boolean = true
    var expandable: Boolean = false
    var showCollapseAfterExpand: Boolean = true

    val isCollapsed: Boolean
        get() = collapsed

    /**
     * Shows [text] collapsed. [expandable] lets a click expand it; [hasBackgroundView] means a view behind
     * handles the clicks; [seeMore] is told the line count once the text is laid out.
     */
    @JvmOverloads
    fun setExpandableText(
        text: CharSequence?,
        expandable: Boolean = true,
        showCollapseAfterExpand: Boolean = true,
        hasBackgroundView: Boolean = false,
        seeMore: (lineCount: Int) -> Unit = {},
    ) {
        this.showCollapseAfterExpand = showCollapseAfterExpand
        collapsed = true
        maxLines = Int.MAX_VALUE
        ellipsize = null
        setText(text ?: "")
        post(SeeMoreLayoutRunnable(seeMore, this, expandable, !hasBackgroundView))
    }

    fun showTruncatedText() {
        maxLines = collapsedMaxLines
        ellipsize = TextUtils.TruncateAt.END
    }

    /** [toggle], as the classwork rows name it. */
    fun toggleExpansion() = toggle()

    /** [toggle], as the Google Classroom preview names it. */
    fun refresh() = toggle()

    fun toggle() {
        if (collapsed) expand() else if (showCollapseAfterExpand) collapse()
    }

    fun expand() {
        if (!collapsed) return
        collapsed = false
        val startHeight = height
        maxLines = Int.MAX_VALUE
        ellipsize = null
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        animateHeight(startHeight, measuredHeight, EXPAND)
    }

    fun collapse() {
        if (collapsed) return
        collapsed = true
        val lines = minOf(collapsedMaxLines, lineCount)
        val endHeight = (layout?.getLineTop(lines) ?: 0) + compoundPaddingTop + compoundPaddingBottom
        animateHeight(height, endHeight, COLLAPSE)
    }

    private fun animateHeight(from: Int, to: Int, action: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener(HeightAnimatorListener(this@ExpandableTextView, action))
            addListener(ExpandAnimatorListener(this@ExpandableTextView, action))
            start()
        }
    }

    companion object {
        const val DEFAULT_COLLAPSED_LINES = 3
        private const val ANIMATION_DURATION_MS = 300L
        private const val COLLAPSE = 0
        private const val EXPAND = 1
    }
}
