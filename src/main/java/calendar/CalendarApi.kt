package calendar

import com.branelor.calendar.provider.repository.remote.api.models.CalendarDatesResponse

import vv.Response

import xv.GET
import xv.Path
import xv.Query

interface CalendarApi {

    @GET("v2/s/{calendar_section_id}/calendar")
    suspend fun getCalendarDates(
        @Path("calendar_section_id") sectionId: Long,
        @Query("filter") filters: String,
        @Query("year") year: Int
    ): Response<CalendarDatesResponse>
}
