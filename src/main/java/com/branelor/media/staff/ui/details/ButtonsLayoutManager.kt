/*
 * Grid layout manager built from XML attributes that sizes each item's span through a
 * ButtonsSpanSizeLookup holding this manager.
 */
package com.branelor.media.staff.ui.details

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.staff.ui.ButtonsSpanSizeLookup

class ButtonsLayoutManager(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    init {
        spanSizeLookup = ButtonsSpanSizeLookup(this)
    }
}
