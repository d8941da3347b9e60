package app.news.section

import app.di.ActionHandler
import apiresult.ApiSuccess
import app.coroutines.loader.NewsRepository
import outcome.Failure
import outcome.Success
import resultutils.isSuccess
import app.school.usecase.CurrentSectionUseCase

class NewsPageLoader(
    val currentSectionUseCase: CurrentSectionUseCase,
    val newsRepository: ActionHandler
) : NewsPageJobs {
    override suspend fun fetchNewsPage(
        lastSinceId: Long?,
        limit: Int,
        offset: Int
    ): Any {
        val sectionId = currentSectionUseCase.getSchoolIds().id

        val result = (newsRepository.target as NewsRepository).fetchArticles(
            limit,
            offset,
            sectionId,
            lastSinceId
        )

        return if (result.isSuccess()) Success((result as ApiSuccess<*>).data)
        else Failure()
    }
}
