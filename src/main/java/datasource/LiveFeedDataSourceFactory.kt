package datasource

import app.coroutines2.LiveFeedListUseCase
import app.media.feed.FeedMapper
import app.media.livefeed.LiveFeedPagingSource

/** Makes the live feed's page sources: each over the current section's feed under the chosen filter, the last one kept to reload. */
class LiveFeedDataSourceFactory(
    val useCase: LiveFeedListUseCase,
    val repository: FeedMapper
) {
    var filterId: Long? = null
    var pagingSource: LiveFeedPagingSource? = null

    fun create(): LiveFeedPagingSource = LiveFeedPagingSource(useCase, repository, filterId).also { pagingSource = it }
}
