/*
 * Submits each PagingData from the view model's pagedFeed to the fragment's adapter, dropping
 * older submissions when newer data arrives.
 */
package app.media.feed

import com.branelor.media.combined.feed.ui.CombinedFeedFragment
import kotlinx.coroutines.flow.collectLatest

class ListCollector(private val fragment: CombinedFeedFragment) {
    suspend fun collect() {
        fragment.viewModel.pagedFeed.collectLatest {
           fragment.adapter.submitData(it)
        }
    }
}
