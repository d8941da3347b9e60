/*
 * Spaces the cells of a two-column grid evenly. It gives each cell a part of a 16 dp gap on its
 * left and right, and puts a top gap on every row except the first. Because includeEdges is fixed
 * to false, only the inner-gap branch runs.
 */
package staff

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    private val spanCount: Int = 2
    private val spacing: Int = dpToPx(16)
    private val includeEdges: Boolean = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Column index comes from the adapter position, so it assumes items fill the columns left
        // to right.
        val column = position % spanCount

        if (includeEdges) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // For a gap s, column 0 gets left 0 and right s/2, and column 1 gets left s/2 and
            // right 0. Each inner gap therefore adds up to s, and there is none at the outer
            // edges.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
