package calendar

import app.calendar.CalendarDates
import app.observer.ListItem
import result.DataResult
import result.Failure
import result.Success
import result.UnknownFailure

/** The days of a calendar section's year that have events, for the chosen filters (all when none is chosen). */
class CalendarRemoteDataSource(private val api: CalendarApi) {

    suspend fun loadEvents(sectionId: Long, filters: List<Any?>, year: Int): DataResult {
        val response = try {
            api.getCalendarDates(sectionId, filters.joinToString(",") { (it as ListItem).itemId.toString() }, year)
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return Failure(UnknownFailure)
        }
        return Success(CalendarDates(body.dates.orEmpty()))
    }
}
