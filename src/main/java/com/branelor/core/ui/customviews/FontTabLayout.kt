package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/** A tab layout whose chosen tab's title takes [selectedTextAppearance] and the others' [unselectedTextAppearance]. */
class FontTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    var selectedTextAppearance = 0

    var unselectedTextAppearance = 0

    /** The title view of the tab at [position], if it has one. */
    fun getTabTextView(position: Int): TextView? =
        getTabAt(position)?.view?.children?.filterIsInstance<TextView>()?.firstOrNull()
}
