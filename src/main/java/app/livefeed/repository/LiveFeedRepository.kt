/*
 * Fetches one page of a resource's live feed through the api and turns the response body into a
 * LiveFeedList with the pagination mapper. A thrown exception, an unsuccessful response and a null
 * body all become the same Failure(UnknownFailure), so the cause is not passed on.
 */
package app.livefeed.repository

import app.livefeed.LiveFeedApi
import app.livefeed.LiveFeedPagination
import app.livefeed.model.LiveFeedList
import result.Failure
import result.Result
import result.Success
import result.UnknownFailure

class LiveFeedRepository(private val api: LiveFeedApi, private val mapper: LiveFeedPagination) {
    suspend fun fetchLiveFeed(
        page: Int,
        pageSize: Int,
        resourceId: Long,
        resourceType: Long?
    ): Result<LiveFeedList> {
        val response = try {
            api.fetchLiveFeeds(resourceId, resourceType, page, pageSize, 10)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }

        if (!response.isSuccessful) return Failure(UnknownFailure)

        val liveFeedsResponse = response.body() ?: return Failure(UnknownFailure)

        // toLiveFeedList is an extension declared inside the mapper, so it is only in scope within
        // with(mapper).
        val liveFeedList = with(mapper) {
            liveFeedsResponse.toLiveFeedList()
        }

        return Success(liveFeedList)
    }
}
