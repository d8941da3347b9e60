/*
 * Fetches one year's dates for the given filters, stores them as day cells under that year in the
 * view model's eventsByDay, and posts the map. A failed fetch stores an empty list for the year.
 */
package app.calendar2

import app.calendar.CalendarDates
import app.init.Success
import binding.isSuccess

class DayMarkerUpdater(
    private val viewModel: CalendarViewModel,
    private val filters: List<Any?>,
    private val year: Int
) {
    suspend fun update() {
        val result = viewModel.getDatesWithEventsUseCase.fetchSectionEvents(filters, year)

        val eventsByDay = viewModel.eventsByDay
        synchronized(eventsByDay) {
            val eventsMap = eventsByDay.value

            if (!result.isSuccess) {
                eventsMap?.set(year, emptyList())
            } else {
                // For a yyyy-MM-dd string, substring(8) keeps the day digits, so 07 shows as 7.
                eventsMap?.set(
                    year,
                    ((result as Success).result as CalendarDates).dates.map { CalendarDay("$it", "$it".substring(8).toInt().toString()) }
                )
            }

            eventsByDay.postValue(eventsMap)
        }
    }
}
