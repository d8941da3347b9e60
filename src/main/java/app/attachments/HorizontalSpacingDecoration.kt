/*
 * Spaces items in a horizontal list by a fixed 6dp: only the first item keeps a left inset and
 * only the last loses its right one.
 */
package app.attachments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.orZero
import app.ui.dpToPx

class HorizontalSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = ITEM_SPACING
        outRect.right = ITEM_SPACING

        // With three items the first gets 6dp on both sides, the middle 0 left and 6dp right, and
        // the last 0 on both sides.
        if (parent.getChildAdapterPosition(view).orZero() != 0) {
            outRect.left = 0
        }
        parent.adapter?.let { adapter ->
            val itemCount = adapter.itemCount
            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                outRect.right = 0
            }
        }
    }

    companion object {
        private val ITEM_SPACING = dpToPx(6)
    }
}
