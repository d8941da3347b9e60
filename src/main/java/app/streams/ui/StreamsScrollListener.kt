package app.streams.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branelor.rooms.streams.ui.StreamsFragment
import nf.NewsSummaryItem

/**
 * The stream list's scroll listener (the merged listener's case 1): the announcements scrolled into view are handed to
 * the view model to be marked seen, and the scroll-to-top button shows once the list is scrolled past its first post.
 */
class StreamsScrollListener(private val kind: Int, private val fragment: StreamsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind != 1) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        for (position in first..last) {
            (fragment.adapter.peek(position) as? NewsSummaryItem)?.let { fragment.viewModel.addPendingRequest(position, it) }
        }
        fragment.binding.scrollTopButton.isVisible = first > 0
    }
}
