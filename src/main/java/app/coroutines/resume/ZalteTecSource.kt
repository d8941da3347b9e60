/*
 * Loads notification pages for Paging, using page numbers that start at 1. load passes the page
 * number and load size to the loader. A successful response becomes a page with previous and next
 * keys from the two helpers, and any other response becomes an error.
 */
package app.coroutines.resume

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.orZero
import app.query.SectionNotificationsLoader
import app.result.isSuccess
import app.result.success

class ZalteTecSource(
    val getNotificationsUseCase: SectionNotificationsLoader
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // The anchor's page number is one past its previous key or one before its next key. For
        // example, a prevKey of 2 gives 3.
        return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val loadPage = (params.key ?: 1)
        val requestedLoadSize = params.loadSize.toInt()
        val response = getNotificationsUseCase.loadNotifications(
            loadPage,
            requestedLoadSize
        )
        if (response.isSuccess()) {
            val notifications = response.success()
            val itemsList = notifications.items
            val prevPageKey = getPreviousPageKey(loadPage)
            val nextPageKey = getNextPageKey(
                loadPage,
                notifications.total
            )
            // Counts the items ahead of this page: page 3 with size 20 gives 2 × 20 = 40. Page 1
            // has a null previous key and goes through orZero.
            val itemsBefore = getPreviousPageKey(loadPage).orZero() * requestedLoadSize
            return LoadResult.Page(itemsList, prevPageKey, nextPageKey, itemsBefore)
        }
        return LoadResult.Error(Exception())
    }

    private fun getNextPageKey(currentPage: Int, totalPages: Int): Int? {
        // total is treated as the last page number, so page 3 with a total of 3 gets a null next
        // key and ends the list.
        return if (currentPage < totalPages) currentPage + 1 else null
    }

    fun getPreviousPageKey(currentPage: Int): Int? {
        return if (currentPage <= 1) null else currentPage - 1
    }
}
