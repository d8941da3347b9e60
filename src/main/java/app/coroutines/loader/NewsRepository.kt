/*
 * Loads one page of news articles through NewsArticlesService and turns the reply into
 * NewsArticles. The result pairs the mapped list with the last page number that PageNumberParser
 * reads from the response meta. A thrown exception, a non-2xx status and a null body each give
 * Failure(UnknownFailure), so only a 2xx reply with a body gives Success.
 */
package app.coroutines.loader

import app.core.orZeroLong
import app.news.NewsArticle
import app.news.NewsArticles
import app.news.network.NewsArticlesService
import app.pagination.PageNumberParser

import remote.api.ResponseMapper

import result.Failure
import result.Success
import result.UnknownFailure

internal class NewsRepository(
    private val api: NewsArticlesService,
    private val mapper: ResponseMapper
) {
    suspend fun fetchArticles(
        pageNumber: Int,
        pageSize: Int,
        newsId: Long,
        searchedCategoryId: Long?
    ): Any {  // Success with the articles, or a Failure
        val response = try {
            // Arguments go to the service in a different order than declared: newsId,
            // searchedCategoryId, pageNumber, pageSize.
            api.fetchArticles(newsId, searchedCategoryId, pageNumber, pageSize)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        return if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                // The lambda's response is one article item and shadows the outer Retrofit
                // response. A null articles list becomes empty, and the id goes through
                // orZeroLong.
                val newsArticles = responseBody.articles?.map { response ->
                    NewsArticle(
                        id = orZeroLong(response.id),
                        title = response.title.orEmpty(),
                        content = response.content.orEmpty(),
                        contentText = response.contentText.orEmpty(),
                        timeAgo = response.timeAgo.orEmpty(),
                        author = response.author.orEmpty(),
                        authorAvatar = response.authorAvatar.orEmpty(),
                        coverImage = response.coverImage.orEmpty(),
                        link = response.link.orEmpty(),
                        galleryImages = response.galleryImages.orEmpty()
                    )
                }.orEmpty()

                val meta=responseBody.meta
                // The last page comes from meta alone, so an empty article list still carries
                // whatever last page meta reports.
                val lastPage=PageNumberParser.getLastPageNumber(meta)
                Success(NewsArticles(newsArticles, lastPage))
            } else {
                // Unlike ClassInfoRepository, a 2xx reply without a body counts as failure here.
                Failure(UnknownFailure)
            }
        } else {
            Failure(UnknownFailure)
        }
    }
}
