/*
 * Loads pages of Menu items for the paging library by asking SectionDiningSource.fetchDining for a
 * 1-based page number and size. A successful Menus response becomes a page with neighbouring keys,
 * and any other response becomes an error result. getRefreshKey and getPrevKey work out the keys
 * around a page.
 */
package app.coroutines.suspend

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.orZero
import app.menu.Menu
import app.menu.Menus
import results.asSuccess
import results.isSuccess
import section.dining.SectionDiningSource

class EldaNixSource(
    val getMenusUseCase: SectionDiningSource,
    val menuId: Long?
) : PagingSource<Int, Menu>() {

    override fun getRefreshKey(state: PagingState<Int, Menu>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // Works out the anchor's page from a neighbour key: if the closest page has prevKey 2,
            // it is page 3; with no prevKey, a nextKey of 4 also gives 3.
            closestPage?.prevKey?.plus(1)
                ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Menu> {
        val pageNumber = params.key ?: 1
        val pageSize = params.loadSize

        val response = getMenusUseCase.fetchDining(
            menuId,
            pageNumber,
            pageSize
        )

        return if (response.isSuccess()) {
            val menus = response.asSuccess().result as Menus
            LoadResult.Page(
                data = menus.menus,
                prevKey = getPrevKey(pageNumber),
                nextKey = if (pageNumber < menus.totalPages) pageNumber + 1 else null,
                itemsBefore = getPrevKey(pageNumber).orZero() * params.loadSize
            )
        } else {
            LoadResult.Error(Exception())
        }
    }

    fun getPrevKey(pageNumber: Int): Int? {
        return if (pageNumber <= 1) null else pageNumber - 1
    }
}
