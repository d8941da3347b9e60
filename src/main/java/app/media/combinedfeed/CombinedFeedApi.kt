/*
 * Declares a Retrofit endpoint that returns one page of combined feeds for a section as a raw
 * Response.
 */
package app.media.combinedfeed

import com.branelor.media.combined.feed.provider.api.models.CombinedFeedListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CombinedFeedApi {

    /**
     * Retrofit leaves out null filter, page and size query parameters, while max_images is always
     * sent.
     */
    @GET("v2/s/{section_id}/combined_feeds.json")
    suspend fun getCombinedFeeds(
        @Path("section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("max_images") maxImages: Int,
    ): Response<CombinedFeedListDTO>
}
