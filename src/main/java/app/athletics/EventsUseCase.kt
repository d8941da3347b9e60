package app.athletics

import app.init.BaseInitializer

/**
 * Reads a page of the current section's scores and schedules from a date on, under the chosen filters: a
 * [app.init.Success] holding the page, or the bare [app.init.AppInitializer] when the load failed.
 */
interface EventsUseCase {
    suspend fun getEvents(currentDate: String, filter: String, currentPage: Int, pageSize: Int): BaseInitializer
}
