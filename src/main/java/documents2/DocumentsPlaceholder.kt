package documents2

import app.events2.EventUi
import eventmodel.EventDto

/** Turns the events the repository reads into the events the list shows. */
class DocumentsPlaceholder {

    fun mapEventDocumentsToPresentation(events: List<EventDto>): List<EventUi> = events.map {
        EventUi(
            id = it.id,
            title = it.title,
            venue = it.venue,
            description = it.description,
            all_day = it.isAllDayEvent,
            formatted_start = it.startDateFormatted,
            formatted_end = it.endDateFormatted,
            latitude = it.latitude,
            longitude = it.longitude,
            startDate = it.startDateAdapterFormatted,
            endDate = it.endDateAdapterFormatted
        )
    }
}
