/*
 * Declares a Retrofit call that fetches one page of a section's scores and schedules as a raw
 * Response.
 */
package athletics2

import com.branelor.media.athletics.provider.repository.remote.api.models.AthleticsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ScoresScheduleApi {
    /**
     * Retrofit leaves null query values out of the URL, so every filter is optional.
     */
    @GET("v2/s/{section_id}/scores_schedules.json")
    suspend fun fetchScoresSchedules(
        @Path("section_id") sectionId: Long,
        @Query("filter_id") filterIds: String?,
        @Query("date") date: String?,
        @Query("page_no") page: Int?,
        @Query("page_size") pageSize: Int?
    ): Response<AthleticsResponse>
}
