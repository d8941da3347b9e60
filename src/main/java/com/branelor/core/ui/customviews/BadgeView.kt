package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/**
 * A small count badge (unread messages, new classroom items): shows its count and hides itself when there is none.
 */
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var badgeCount: Int = 0
        private set

    fun setBadgeCount(count: Int) {
        badgeCount = count
        text = if (count > MAX_COUNT) "$MAX_COUNT+" else count.toString()
        isVisible = count > 0
    }

    companion object {
        private const val MAX_COUNT = 99
    }
}
