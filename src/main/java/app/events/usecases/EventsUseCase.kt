package app.events.usecases

import app.init.BaseInitializer

/**
 * Reads a page of a section's events: a [app.init.Success] holding the page, or the bare
 * [app.init.AppInitializer] when the load failed.
 */
interface EventsUseCase {

    suspend fun loadEvents(
        after: Long?,
        before: String?,
        pageSizeInt: Int,
        requestLoadSizeInt: Int,
    ): BaseInitializer
}
