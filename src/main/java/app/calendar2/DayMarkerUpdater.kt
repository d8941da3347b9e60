package app.calendar2

import app.init.Success

class DayMarkerUpdater(
    private val viewModel: CalendarViewModel,
    private val days: List<CalendarDay>,
    private val dayOfMonth: Int
) {
    suspend fun update() {
        val result = viewModel.getDatesWithEventsUseCase.fetchSectionEvents(days, dayOfMonth)

        val eventsByDay = viewModel.eventsByDay
        val eventsMap = eventsByDay.value

        if (!result.isSuccess) {
            eventsMap?.set(dayOfMonth, emptyList())
        } else {
            eventsMap?.set(
                dayOfMonth,
                (result as Success).result.dates
            )
        }

        eventsByDay.value = eventsMap
    }
}
