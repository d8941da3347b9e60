/*
 * One page of articles, plus the total page count for paging.
 */
package app.news

data class NewsArticles(
    val articles: List<NewsArticle>,
    val totalPages: Int,
)
