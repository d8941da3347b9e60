/*
 * Loads one live-feed page for the current section: it looks up the section first, queries the
 * repository with its id and optional start time, then reshapes the result.
 */
package app.coroutines2

import app.livefeed.repository.LiveFeedRepository
import app.school.usecase.CurrentSectionUseCase
import result.DataResult
import result.Failure
import result.Success
import result.UnknownFailure
import util.ResultUtils

class SectionScoresLoader(
    private val currentSectionUseCase: CurrentSectionUseCase,
    private val liveFeedRepository: LiveFeedRepository
) :
    LiveFeedListUseCase {

    override suspend fun loadLiveFeedPage(
        startFromAtMillis: Long?,
        page: Int,
        pageSize: Int
    ): DataResult {
        val section = currentSectionUseCase.getCurrentSection()
        val posts = liveFeedRepository.fetchLiveFeed(
            page,
            pageSize,
            section.id,
            startFromAtMillis
        )
        return when {
            // Any non-success result becomes Failure(UnknownFailure), so the original failure
            // detail is not passed on.
            ResultUtils.isSuccess(posts) -> Success((posts as Success).value)
            else -> Failure(UnknownFailure)
        }
    }
}
