/*
 * Shows a shimmering placeholder list while content loads. It inflates a layout holding a shimmer
 * container and a RecyclerView, then fills the list with itemCount rows of a placeholder layout
 * through ViewModelAdapater and freezes its layout. The shimmer animation is started and stopped
 * from setVisibility, so it runs only while the view is visible.
 */
package com.branelor.core.ui.customviews

import adapters.ViewModelAdapater
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.StyleableAttrs
import com.branelor.ruralvista.R
import com.facebook.shimmer.ShimmerFrameLayout

class WaitListProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var itemCount = 5

    var shimmerView: ShimmerFrameLayout? = null

    init {
        inflate(context, R.layout.progres_indicator_list, this)
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.waitListProgressAttrs)
        try {

            shimmerView = findViewById(R.id.shimmer_view_container)
            // Index 1 of waitListProgressAttrs is the row count, defaulting to 5. It is read
            // before the adapter is built, because the adapter takes the count.
            itemCount = ta.getInt(1, 5)

            findViewById<RecyclerView>(R.id.progress_element_list)?.let {
                it.adapter = ViewModelAdapater(
                    ta.getResourceId(
                        0,
                        android.R.layout
                            .simple_expandable_list_item_2
                    ), itemCount
                )
                // Suppressing layout stops the placeholder list from laying out again or
                // scrolling.
                it.suppressLayout(true)
            }

        } finally {
            ta.recycle()
        }
    }

    /**
     * Uses the current itemCount, so itemCount must be set before calling this for a new count to
     * take effect.
     */
    fun setAdapterView(layoutRes: Int) {
        findViewById<RecyclerView>(R.id.progress_element_list)?.let {
            it.adapter = ViewModelAdapater(
                layoutRes, itemCount
            )
            it.suppressLayout(true)
        }

    }

    override fun setVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            shimmerView?.let {
                it.startShimmer()
            }
        } else {
            shimmerView?.let {
                it.stopShimmer()
            }
        }

        super.setVisibility(visibility)
    }


}
