/*
 * Keeps a tab layout in step with a snapping RecyclerView by selecting the tab whose index matches
 * the position of the currently snapped view. Because behavior is fixed to NOTIFY_ON_SCROLL, this
 * check runs on every onScrolled callback.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.branelor.app.home.ui.HomeFragment

class SnapPageTabListener(
    private val snapHelper: SnapHelper,
    private val fragment: HomeFragment?,
) : RecyclerView.OnScrollListener() {
    /**
     * A value of -1 means nothing has been selected yet. Remembering the last position stops the
     * same tab from being reselected on every scroll frame.
     */
    private var selectedPosition = -1
    private val behavior = ScrollBehavior.NOTIFY_ON_SCROLL

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 0 is RecyclerView's idle scroll state.
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == 0) {
            updateSelectedTab(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL) {
            updateSelectedTab(recyclerView)
        }
    }

    private fun updateSelectedTab(view: RecyclerView) {
        // The position stays -1 when there is no layout manager or no snap view. The safe-call
        // chain then selects nothing, but -1 is still recorded.
        var position = -1
        val layoutManager = view.layoutManager
        val snapView = layoutManager?.let { snapHelper.findSnapView(it) }
        if (null != layoutManager && snapView != null) {
            position = layoutManager.getPosition(snapView)
        }
        if (selectedPosition != position) {
            fragment?.binding?.tabLayout?.getTabAt(position)?.select()
            selectedPosition = position
        }
    }
}
