/*
 * Retrofit endpoint that fetches one section's calendar dates for a year, with the filter sent as
 * a query string and the HTTP Response returned whole.
 */
package calendar

import com.branelor.calendar.provider.repository.remote.api.models.CalendarDatesResponse

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarApi {

    @GET("v2/s/{calendar_section_id}/calendar")
    suspend fun getCalendarDates(
        @Path("calendar_section_id") sectionId: Long,
        @Query("filter") filters: String,
        @Query("year") year: Int
    ): Response<CalendarDatesResponse>
}
