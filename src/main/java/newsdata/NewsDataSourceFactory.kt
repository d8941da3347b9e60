package newsdata

import app.news.section.NewsArticlesUseCase
import mappers.NewsArticleUiMapper
import news.paging.NewsArticlePagingSource

/** Makes the news list's page sources: each over the current section's articles under the chosen filter, the last one kept to reload. */
class NewsDataSourceFactory(
    val source: NewsArticlesUseCase,
    val commonRepository: NewsArticleUiMapper
) {
    var newsFilterId: Long? = null
    var newsDataSource: NewsArticlePagingSource? = null

    fun create(): NewsArticlePagingSource =
        NewsArticlePagingSource(source, commonRepository, newsFilterId).also { newsDataSource = it }
}
