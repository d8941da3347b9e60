/*
 * Serves events to the Paging library one numbered page at a time, starting at 1, loading each
 * page through the use case and mapping it to UI items. The keys of neighbouring pages come from
 * the current page and the total page count in the response. The first load size is kept for every
 * later load, so page numbers map to fixed item offsets.
 */
package app.events3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.orZero
import app.events.usecases.EventsUseCase
import app.events2.EventUi
import app.init.Success
import documents2.DocumentsPlaceholder
import eventmodel.EventsPage

class EventsPagingSource
/**
 * @param getEventsUseCase: handles reading events
 * @param mapper: transforms domain objects to presentation objects
 */(
    private val getEventsUseCase: EventsUseCase,
    private val mapper: DocumentsPlaceholder,
    private val conversationId: String?,
    private val cursor: Long?
) :
    PagingSource<Int, EventUi>() {

    // Set by the first load and never reset, so later loads reuse that size even if Paging asks
    // for another.
    private var pageSize: Int? = null

    override fun getRefreshKey(state: PagingState<Int, EventUi>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own number: a previous key of 2 gives 3, or with no
            // previous key, a next key of 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EventUi> {
        
        val page = params.key ?: START_INDEX
        val maxPageSize = pageSize ?: params.loadSize.also { pageSize = it }

        return when (val eventsPageResponse = (getEventsUseCase).loadEvents(cursor, conversationId, page, maxPageSize)) {
            is Success -> {
                val paginationData = eventsPageResponse.result as EventsPage

                LoadResult.Page(
                    data = mapper.mapEventDocumentsToPresentation(paginationData.events),
                    prevKey = previousPageKey(page),
                    nextKey = nextPageKey(page, paginationData.totalPages),
                    itemsBefore = previousPageKey(page).orZero() * maxPageSize
                )
            }
            else -> {
                LoadResult.Error(Exception())
            }
        }
    }

    private fun previousPageKey(page: Int?) = page?.takeIf { it > START_INDEX }?.minus(1)

    // Stops at the reported last page, so page 5 of 5 gets no next key.
    private fun nextPageKey(page: Int?, totalPages: Int) = page?.takeIf { _page -> _page < totalPages }?.plus(1)

    companion object {
        // Pages are numbered from 1
        private const val START_INDEX = 1
    }
}
