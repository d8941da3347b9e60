/*
 * Declares a Retrofit call, made from a coroutine, that fetches one page of a section's live
 * feeds, optionally narrowed by a filter id.
 */
package app.livefeed

import com.branelor.media.livefeed.provider.repository.remote.api.models.LiveFeedListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveFeedApi {

    /**
     * A null filterId leaves filter_id out of the query, and the raw Response lets callers check
     * the HTTP status.
     */
    @GET("v2/s/{id}/live_feeds.json")
    suspend fun fetchLiveFeeds(
        @Path("id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("max_images") maxImages: Int
    ): Response<LiveFeedListResponse>
}
