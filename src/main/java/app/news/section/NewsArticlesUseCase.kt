package app.news.section

/** A page of the current news section's articles, under a filter when one is chosen: a success with the articles and page count, or a failure. */
interface NewsArticlesUseCase {

    suspend fun fetchNewsPage(lastSinceId: Long?, limit: Int, offset: Int): Any
}
