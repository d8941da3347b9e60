/*
 * Fetches one page of events from the API and maps it into an EventsPage wrapped in a Result. Any
 * exception other than cancellation, an unsuccessful response or a missing body yields
 * Failure(UnknownFailure). Otherwise each event becomes an EventDto, with null fields passed
 * through defaulting helpers, and the last page number is read from the response metadata.
 */
package events

import app.core.orFalse
import app.core.orZeroLong
import app.events.api.EventsApi
import app.pagination.PageNumberParser
import kotlin.coroutines.cancellation.CancellationException
import eventmodel.EventDto
import eventmodel.EventsPage
import remote.api.ResponseMapper
import result.Failure
import result.Result
import result.Success
import result.UnknownFailure

class EventsRepository(
    private val api: EventsApi,
    private val mapper: ResponseMapper
) {

    suspend fun fetchEvents(
        districtId: Long,
        schoolId: Long?,
        date: String?,
        page: Int,
        pageSize: Int
    ): Result<EventsPage> {
        val response = try {
            api.getEvents(
                sectionId = districtId,
                filterId = schoolId,
                date = date,
                page = page,
                pageSize = pageSize
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a fetch
            // failure.
            throw e
        } catch (e: Exception) {
            return Failure(UnknownFailure)
        }
        if (!response.isSuccessful) {
            return Failure(UnknownFailure)
        }
        val eventsListResponse = response.body()
            ?: return Failure(UnknownFailure)
        // A null events list becomes an empty list, so a successful response with no events still
        // returns Success.
        val eventDtoList = eventsListResponse.events?.map {
            // Both start date fields are filled from formattedStart and both end fields from
            // formattedEnd.
            EventDto(
                id = orZeroLong(it.id),
                title = it.title.orEmpty(),
                venue = it.venue.orEmpty(),
                description = it.description.orEmpty(),
                isAllDayEvent = it.allDay.orFalse(),
                startDateFormatted = it.formattedStart.orEmpty(),
                endDateFormatted = it.formattedEnd.orEmpty(),
                latitude = it.latitude.orEmpty(),
                longitude = it.longitude.orEmpty(),
                startDateAdapterFormatted = it.formattedStart.orEmpty(),
                endDateAdapterFormatted = it.formattedEnd.orEmpty()
            )
        }.orEmpty()
        val lastPageNumber = PageNumberParser.getLastPageNumber(eventsListResponse.meta)
        return Success(
            EventsPage(
                events = eventDtoList,
                lastPageNumber = lastPageNumber
            )
        )
    }
}
