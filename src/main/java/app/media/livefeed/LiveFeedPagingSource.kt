/*
 * Supplies live feed items to Android Paging. Each load asks the use case for one 1-based page,
 * maps its items, and derives the neighbouring keys from the page number and the total page count
 * the result reports. Any result other than Success becomes a load error.
 */
package app.media.livefeed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.coroutines2.LiveFeedListUseCase
import app.core.orZero
import result.Success
import app.livefeed.model.LiveFeedList
import app.media.feed.FeedMapper

class LiveFeedPagingSource(
    private val getLiveFeedListUseCase: LiveFeedListUseCase,
    private val mapper: FeedMapper,
    private val filterId: Long?,
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Finds the page nearest the anchor and reopens it: prevKey + 1 or nextKey - 1, so prevKey
        // 2 gives 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.let { prevKey ->
                    prevKey + 1
                } ?: anchorPage.nextKey?.let { nextKey ->
                    nextKey - 1
                }
            }
        }
    }

    fun previousPageKey(page: Int) = if (page > 1) page - 1 else null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1

        return when (val feedResult = getLiveFeedListUseCase.loadLiveFeedPage(filterId, page, params.loadSize)) {

            is Success -> {
                LoadResult.Page(
                    data = mapper.mapFeeds((feedResult.value as LiveFeedList).liveFeed),
                    prevKey = previousPageKey(page),
                    nextKey = if (page < (feedResult.value as LiveFeedList).totalPages) page + 1 else null,
                    itemsBefore = previousPageKey(page).orZero() * params.loadSize
                )
            }

            else -> {
                LoadResult.Error(Exception())
            }
        }
    }
}
