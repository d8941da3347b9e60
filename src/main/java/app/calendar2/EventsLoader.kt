/*
 * Feeds eventsLiveData: collects eventsByDay as a flow and re-emits each map flattened, cancelling
 * unfinished work when a newer map arrives.
 */
package app.calendar2

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest

class EventsLoader(private val viewModel: CalendarViewModel) {
    suspend fun load(collector: LiveDataScope<List<CalendarDay>>) {
        viewModel.eventsByDay.asFlow().collectLatest {
            FlattenedEventsCollector(collector).collect(it)
        }
    }
}
