/*
 * Watches the paging adapter's load states and, each time a refresh settles as NotLoading, updates
 * the events screen from the adapter's current item count. With at least one item it re-subscribes
 * to the view model's visibility events so each event scrolls to today's entry, then shows the
 * list; with zero items it hides the list and shows the empty-results text. Loading and error
 * refresh states change nothing.
 */
package app.events

import android.view.View
import app.core.EventObserver
import app.core.isPositive
import app.core.isZero
import app.database.queries.FlowUtils
import androidx.paging.LoadState
import com.branelor.media.events.ui.EventsFragment

suspend fun EventsAdapterObserverCoroutine(fragment: EventsFragment) {
    FlowUtils.collectLatest(fragment.adapter.loadStateFlow) {
        if (it.refresh is LoadState.NotLoading) {
            if (fragment.adapter.itemCount.isPositive()) {
                // Removing before observing keeps only one observer on the view lifecycle; without
                // it every non-empty refresh would add another and scroll repeatedly per event.
                fragment.eventsViewModel.visibilityEvents.removeObservers(fragment.viewLifecycleOwner)
                fragment.eventsViewModel.visibilityEvents.observe(
                    fragment.viewLifecycleOwner,
                    EventObserver {
                        fragment.scrollToTodayEvent()
                    }
                )
            }
            fragment.binding.apply {
                fragment.apply {
                    // The two visibilities are exclusive: a count of 3 shows the list and hides
                    // the empty text, and 0 does the reverse.
                    rvEventsList.visibility =
                        (if (adapter.itemCount.isPositive())
                            View.VISIBLE
                        else
                            View.GONE)
                    tvEventsEmptyResults.visibility =
                        (if (adapter.itemCount.isZero())
                            View.VISIBLE
                        else
                            View.GONE)
                }
            }
        }
    }
}
