package app.coroutines2

import app.livefeed.repository.LiveFeedRepository
import app.school.usecase.CurrentSectionUseCase
import dataresult.DataSuccess
import extensions.isSuccessful
import result.Failure
import result.Outcome
import result.Success

class SectionScoresLoader(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val liveFeedRepository: LiveFeedRepository
) :
    LiveFeedListUseCase {

    override suspend fun loadSectionScores(
        startFromAtMillis: Long?,
        page: Int,
        pageSize: Int
    ): Outcome {
        val section = currentSectionUseCase.getSchoolIds()
        val posts = liveFeedRepository.fetchLiveFeed(
            page,
            pageSize,
            section.id,
            startFromAtMillis
        )
        return when {
            posts.isSuccessful() -> Success((posts as DataSuccess).value)
            else -> Failure()
        }
    }
}
