package app.flow.internal

import androidx.paging.PagingSource
import app.feed.combined.CombinedFeedDependencies
import app.feed.combined.CombinedFeedPagingSource

/**
 * The combined feed's page sources (news articles and live-feed posts of the school's combined-feed section
 * [currentFeedId], chosen by FeedSectionsHandler): [create] makes the source a pager reads, kept as [pagingSource] so a new [startKey] (the selected
 * item) can invalidate it.
 */
class PagingState(
    val dependencies: CombinedFeedDependencies,
) {
    var currentFeedId: Long? = null
    var startKey: Long? = null
    var pagingSource: PagingSource<Int, Any>? = null

    fun create(): PagingSource<Int, Any> = object : PagingSource<Int, Any>() {
        override fun getRefreshKey(state: androidx.paging.PagingState<Int, Any>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            val page = params.key ?: 1
            val section = currentFeedId ?: return LoadResult.Error(IllegalStateException("no combined-feed section"))
            val feed = CombinedFeedPagingSource(dependencies, section, startKey, page, params.loadSize).load()
            return LoadResult.Page(
                data = feed.elements,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (page < feed.totalPages) page + 1 else null,
            )
        }
    }.also { pagingSource = it }
}
