/*
 * Loads calendar events for the current section: resolves the section id, asks the repository's
 * data source for that year with the filters, and wraps the value.
 */
package app.prirebex

import app.calendar.CalendarRepository
import app.result.isSuccess
import app.init.AppInitializer
import app.school.usecase.CurrentSectionUseCase
import result.Success

class CalendarSectionLoader(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val calendarRepository: CalendarRepository
) : SectionEventsSource {
    override suspend fun fetchSectionEvents(filters: List<Any?>, year: Int): Any {
        val sectionId = currentSectionUseCase.getCurrentSection().id
        val result = calendarRepository.dataSource.loadEvents(sectionId, filters, year)
        // Any non-success result returns a bare AppInitializer instead of the data.
        if (!result.isSuccess()) {
            return AppInitializer()
        }
        return app.init.Success((result as Success).value)
    }
}
