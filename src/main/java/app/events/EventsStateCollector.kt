/*
 * Feeds each paging snapshot from the view model into the adapter; collectLatest cancels a
 * submission superseded by newer data.
 */
package app.events

import kotlinx.coroutines.flow.collectLatest
import com.branelor.media.events.ui.EventsFragment

class EventsStateCollector(private val fragment: EventsFragment) {
    suspend fun collect() {
        with(fragment) {
            eventsViewModel.eventsFlow.collectLatest {
                adapter.submitData(it)
            }
        }
    }
}
