package app.calendar2

import app.calendar.CalendarDates
import app.init.Success
import binding.isSuccess

class DayMarkerUpdater(
    private val viewModel: CalendarViewModel,
    private val days: List<Any?>,
    private val dayOfMonth: Int
) {
    suspend fun update() {
        val result = viewModel.getDatesWithEventsUseCase.fetchSectionEvents(days, dayOfMonth)

        val eventsByDay = viewModel.eventsByDay
        synchronized(eventsByDay) {
            val eventsMap = eventsByDay.value

            if (!result.isSuccess) {
                eventsMap?.set(dayOfMonth, emptyList())
            } else {
                eventsMap?.set(
                    dayOfMonth,
                    ((result as Success).result as CalendarDates).dates.map { CalendarDay("$it", "$it".substring(8).toInt().toString()) }
                )
            }

            eventsByDay.postValue(eventsMap)
        }
    }
}
