/*
 * Fetches a page of news articles for the current section and converts the repository's result
 * into an app-level Success or Failure.
 */
package app.news.section

import app.di.ActionHandler
import result.Success as ApiSuccess
import app.coroutines.loader.NewsRepository
import app.init.AppInitializer as Failure
import app.init.Success
import util.isSuccess
import result.DataResult
import app.school.usecase.CurrentSectionUseCase

class NewsPageLoader(
    val currentSectionUseCase: CurrentSectionUseCase,
    val newsRepository: ActionHandler
) : NewsArticlesUseCase {
    override suspend fun fetchNewsPage(
        lastSinceId: Long?,
        limit: Int,
        offset: Int
    ): Any {
        val sectionId = currentSectionUseCase.getCurrentSection().id

        // Reads the repository from the handler's target; a target of any other type throws
        // ClassCastException.
        val result = (newsRepository.target as NewsRepository).fetchArticles(
            limit,
            offset,
            sectionId,
            lastSinceId
        )

        // The result is cast to the success type only after the check passes, to read its value.
        return if ((result as DataResult).isSuccess) Success((result as ApiSuccess).value)
        else Failure()
    }
}
