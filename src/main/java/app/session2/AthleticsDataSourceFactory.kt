package app.session2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.athletics.EventsUseCase
import app.init.Success
import app.observer.ListItem
import athletics.ScoreSchedules

/**
 * Makes the athletics list's page sources over the current section's scores and schedules: each from the chosen day
 * on under the chosen filters, the last one kept to reload ([invalidate]).
 */
class AthleticsDataSourceFactory(val eventsUseCase: EventsUseCase) {
    var date: String = ""
    var filterIds: List<Int?> = emptyList()
    var pagingSource: AthleticsPagingSource? = null

    fun updateFilters(ids: List<Int?>) {
        filterIds = ids.toList()
    }

    fun updateDate(selectedDate: String) {
        date = selectedDate
    }

    fun invalidate() {
        pagingSource?.invalidate()
    }

    fun create(): AthleticsPagingSource =
        AthleticsPagingSource(eventsUseCase, date, filterIds.filterNotNull().joinToString(",")).also { pagingSource = it }
}

/** Pages (numbered from 1) of scores and schedules from [date] on under [filter] (filter ids, comma separated). */
class AthleticsPagingSource(
    private val eventsUseCase: EventsUseCase,
    private val date: String,
    private val filter: String
) : PagingSource<Int, ListItem>() {

    override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItem> {
        val page = params.key ?: 1
        val result = eventsUseCase.getEvents(date, filter, page, params.loadSize)
        if (result !is Success) {
            return LoadResult.Error(Exception())
        }
        val scores = result.result as ScoreSchedules
        return LoadResult.Page(
            data = scores.scoresSchedules,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (page < scores.count) page + 1 else null
        )
    }
}
