/*
 * Watches the feed adapter's load states and acts each time a refresh has finished. It then
 * switches between the list and the no-posts message. On the first non-empty refresh of each view
 * lifecycle, it also starts observing selected article ids.
 */
package app.livefeed2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import app.core.EventObserver
import app.core.isPositive
import com.branelor.media.livefeed.ui.LiveFeedFragment
import kotlinx.coroutines.flow.collectLatest

internal class LiveFeedAdapterLoader( private val fragment: LiveFeedFragment) {

    private var observedOwner: LifecycleOwner? = null

    /**
     * Suspends for as long as the load-state flow is collected, and collectLatest drops an
     * unfinished block when a newer state arrives.
     */
    suspend fun load() {
        fragment.liveFeedAdapter.loadStateFlow.collectLatest {
            when(it.refresh){
                is LoadState.NotLoading -> {

                    // The identity check adds at most one observer per view lifecycle owner, and a
                    // recreated view gets a fresh one. An empty refresh postpones this until items
                    // exist.
                    if (fragment.liveFeedAdapter.itemCount.isPositive() && observedOwner !== fragment.viewLifecycleOwner) {
                        observedOwner = fragment.viewLifecycleOwner
                        fragment.liveFeedViewModel.selectedArticleId.observe(
                            fragment.viewLifecycleOwner,
                            EventObserver(LiveFeedCallback(fragment, 0))
                        )
                    }

                    // The snapshot holds the items loaded so far, so an empty result hides the
                    // list and shows the no-posts text instead.
                    fragment.binding.rvLiveFeedList.visibility =
                        if (!fragment.liveFeedAdapter.snapshot().isEmpty()) View.VISIBLE else View.GONE
                    fragment.binding.tvLiveFeedNoPosts.visibility =
                        if (fragment.liveFeedAdapter.snapshot().isEmpty()) View.VISIBLE else View.GONE
                }
                else -> {}
            }
        }
    }
}
