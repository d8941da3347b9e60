/*
 * Loads events for the current section. It reads the section first, then asks the repository for
 * that section's events, passing the paging bounds and sizes through unchanged, and maps the
 * response with mapToAppInitializer.
 */
package app.events.usecases

import app.school.usecase.CurrentSectionUseCase
import data.RemoteRepository

class SectionEventsUseCase(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val eventsRepository: RemoteRepository,
) : EventsUseCase {

    override suspend fun loadEvents(
        after: Long?,
        before: String?,
        pageSizeInt: Int,
        requestLoadSizeInt: Int,
    ) = with(currentSectionUseCase) {
        val section = getCurrentSection()
        // Inside with(eventsRepository), fetchEvents and mapToAppInitializer resolve against the
        // repository as the implicit receiver.
        with(eventsRepository) {
            fetchEvents(section.id, after, before, pageSizeInt, requestLoadSizeInt).mapToAppInitializer()
        }
    }
}
