package datasource

import app.events.usecases.EventsUseCase
import app.events3.EventsPagingSource
import app.init.BaseInitializer
import app.init.Success
import documents2.DocumentsPlaceholder

/**
 * Makes the events list's page sources over the current section's events: each from the chosen day on ([query]) under
 * the chosen filter ([id]), the last one kept to reload; [create]'s listener hears each page load's failure (null on
 * a page that loaded).
 */
class EventsDataSourceFactory(
    val eventsUseCase: EventsUseCase,
    val documentsPlaceholder: DocumentsPlaceholder
) {
    var query: String? = null
    var id: Long? = null
    var pagingSource: EventsPagingSource? = null

    fun create(onLoadError: (Throwable?) -> Unit): EventsPagingSource {
        val reporting = object : EventsUseCase {
            override suspend fun loadEvents(after: Long?, before: String?, pageSizeInt: Int, requestLoadSizeInt: Int): BaseInitializer =
                eventsUseCase.loadEvents(after, before, pageSizeInt, requestLoadSizeInt).also {
                    onLoadError(if (it is Success) null else IllegalStateException("The events could not be loaded"))
                }
        }
        return EventsPagingSource(reporting, documentsPlaceholder, query, id).also { pagingSource = it }
    }
}
