/*
 * Retrofit request for one page of a section's events; the section id goes in the path, and the
 * filter and date query parameters are left out when null.
 */
package app.events.api

import com.branelor.media.events.provider.repository.remote.api.models.EventsListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsApi {

    @GET("v2/s/{events_section_id}/events.json")
    suspend fun getEvents(
        @Path("events_section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("date") date: String?,
        @Query("page_no") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<EventsListResponse>
}
