package news.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.orZero
import app.init.Success
import app.news.NewsArticles
import app.news.section.NewsArticlesUseCase
import binding.isSuccess
import mappers.NewsArticleUiMapper

class NewsArticlePagingSource(
    private val getNewsArticlesUseCase: NewsArticlesUseCase,
    private val mapper: NewsArticleUiMapper,
    private val sourceId: Long?
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)

        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val currentPageNumber = params.key ?: 1
        val response =
            getNewsArticlesUseCase.fetchNewsPage(sourceId, currentPageNumber, params.loadSize)
        if (!response.isSuccess) {
            return LoadResult.Error(Exception())
        }
        val result = (response as Success).result as NewsArticles
        return LoadResult.Page(
            data = mapper.mapArticles(result.articles),
            prevKey = previousPageKey(currentPageNumber),
            nextKey = if (currentPageNumber < result.totalPages) currentPageNumber.inc() else null,
            itemsBefore = previousPageKey(currentPageNumber).orZero() * params.loadSize
        )
    }

    private fun previousPageKey(page: Int) = if (page <= 1) null else page.dec()
}
