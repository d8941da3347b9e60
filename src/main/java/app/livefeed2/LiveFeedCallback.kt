/*
 * Reacts to observed live feed events, with kind fixed when the callback is created. Kind 0
 * scrolls to a selected item, 1 loads filters from a live feed section, and 2 applies a filter and
 * restyles the filter menu. Any other kind selects a filter by numeric id.
 */
package app.livefeed2

import android.view.View
import app.school.model.FeedType
import app.school.model.Filter
import app.school.model.Section
import app.ui.AppUtils
import com.branelor.media.livefeed.ui.LiveFeedFragment
import com.branelor.ruralvista.R
import com.facebook.stetho.R as StethoR
import scroll.DelayedScrollRunnable

// Shared observer callback of the live feed screen; kind selects which event is handled.
internal class LiveFeedCallback(
    private val fragment: LiveFeedFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 and the else branch need p1 to be a Number, or the cast throws.
            0 -> onItemSelected((p1 as Number).toLong())
            1 -> {
                val section = p1 as Section
                // Sections of any other feed type are ignored.
                if (section.type == FeedType.LIVE_FEED) {
                    fragment.liveFeedViewModel.updateFilters(section.items)
                    fragment.liveFeedViewModel.selectFilter(null)
                    fragment.liveFeedViewModel.notifySchoolChanged()
                }
            }
            2 -> onFilterSelected(p1 as Filter?)
            else -> fragment.liveFeedViewModel.selectFilter((p1 as Number).toLong())
        }
    }

    private fun onItemSelected(id: Long) {
        val existingItem =
            fragment.liveFeedAdapter.snapshot().indexOfFirst { it?.id == id }
        // Index 0 and not found (-1) both take the else branch. For example, an id at index 5
        // smooth-scrolls there and then posts a DelayedScrollRunnable for 5, while an id at index
        // 0 scrolls to the top and expands the app bar.
        if (existingItem > 0) {
            fragment.binding.rvLiveFeedList.smoothScrollToPosition(existingItem)
            fragment.binding.rvLiveFeedList.post(
                DelayedScrollRunnable(
                    existingItem,
                    2,
                    fragment
                )
            )
        } else {
            fragment.binding.rvLiveFeedList.scrollToPosition(0)
            fragment.binding.appBarLayout.setExpanded(true)
        }
    }

    private fun onFilterSelected(filter: Filter?) {
        val filterId = filter?.id
        val dataSourceFactory = fragment.liveFeedViewModel.dataSourceFactory
        // The id is stored only when it changes, but invalidate runs every time, so picking the
        // same filter still reloads the feed.
        if (filterId != dataSourceFactory.filterId) {
            dataSourceFactory.filterId = filterId
        }
        dataSourceFactory.pagingSource?.invalidate()

        // Highlight the filter menu item while a filter is active
        val filterView: View? = fragment.binding.toolbar.getChildAt(0)
            .findViewById(R.id.live_feed_filter)
        if (filterView != null) {
            filterView.setBackgroundResource(R.drawable.circle_menu_item_primary)
            // The background is fully opaque (255) while a filter is active and faint (25) when it
            // is cleared.
            filterView.background.alpha = if (filter != null) 255 else 25
        }
        val icon = fragment.binding.toolbar.menu.findItem(R.id.live_feed_filter).icon
        if (icon != null) {
            icon.setTint(
                AppUtils.getColorFromAttr(
                    fragment.requireContext(),
                    if (filter != null) R.attr.colorOnPrimary else StethoR.attr.colorPrimary
                )
            )
        }

        val layout = fragment.binding.srlLiveFeed
        // The listener is replaced on every filter selection. It stops the spinner at once and
        // lets the adapter's own refresh reload the data.
        layout.setOnRefreshListener {
            layout.isRefreshing = false
            fragment.liveFeedAdapter.refresh()
        }
    }
}
