/*
 * Spaces chat list items apart by setting a vertical offset, computed once in the companion, on
 * the top and bottom of each item.
 */
package app.chat.attachments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.orZero
import app.ui.dpToPx

class ChatItemDecoration : RecyclerView.ItemDecoration() {
    // No top gap for the first item and no bottom gap for the last one
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = verticalSpacing
        outRect.top = verticalSpacing
        // Because of the early return, only the top gap is cleared at position 0, so a single-item
        // list keeps its bottom gap.
        val position = parent.getChildAdapterPosition(view).orZero()
        if (position == 0) {
            outRect.top = 0
            return
        }
        parent.adapter?.let { adapter ->
            if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) outRect.bottom = 0
        }
    }

    companion object {
        val verticalSpacing = dpToPx(6)
    }
}
