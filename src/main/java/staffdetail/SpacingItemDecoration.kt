package staffdetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx

/** Spaces the contact buttons, two to a row, where the first one fills its row when [itemCount] is odd. */
class SpacingItemDecoration(private val itemCount: Int) : RecyclerView.ItemDecoration() {

    private val spacing: Int = dpToPx(8)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        val firstRow = if (itemCount % 2 == 1) 1 else 2
        if (position >= firstRow) {
            outRect.top = spacing
        }
    }
}
