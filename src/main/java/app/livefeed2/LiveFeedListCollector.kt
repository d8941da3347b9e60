/*
 * Hands each PagingData from the view model to the adapter, and collectLatest cancels a pending
 * submitData when a newer page stream arrives.
 */
package app.livefeed2

import com.branelor.media.livefeed.ui.LiveFeedFragment
import kotlinx.coroutines.flow.collectLatest

internal class LiveFeedListCollector( private val fragment: LiveFeedFragment) {

    suspend fun collectPagedFeed() {
        fragment.liveFeedViewModel.pagedFeed.collectLatest { pagedFeedList ->
            fragment.liveFeedAdapter.submitData(pagedFeedList)
        }
    }
}
