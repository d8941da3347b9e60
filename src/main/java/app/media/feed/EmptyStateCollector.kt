/*
 * Keeps the feed list and the empty-posts text in step with the adapter's load state, showing the
 * list when a refresh ends with items and the text when it ends with none.
 */
package app.media.feed

import androidx.core.view.isVisible
import androidx.paging.LoadState
import app.core.isPositive
import app.core.isZero
import com.branelor.media.combined.feed.ui.CombinedFeedFragment
import kotlinx.coroutines.flow.collectLatest

class EmptyStateCollector(private val fragment: CombinedFeedFragment) {
    suspend fun collect() {
        // While the refresh is loading or has failed, both views stay hidden.
        fragment.adapter.loadStateFlow.collectLatest { loadStates ->
                fragment.binding.recyclerView.isVisible =
                    ((loadStates.refresh is LoadState.NotLoading) && fragment.adapter.itemCount.isPositive())

                fragment.binding.noPostsText.isVisible =
                    ((loadStates.refresh is LoadState.NotLoading) && fragment.adapter.itemCount.isZero())
        }
    }
}
