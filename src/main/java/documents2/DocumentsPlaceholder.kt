package documents2

import app.events2.EventUi
import eventmodel.EventDto
import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/** Turns the events the repository reads into the events the list shows. */
class DocumentsPlaceholder {

    fun mapEventDocumentsToPresentation(events: List<EventDto>): List<EventUi> = events.map {
        val (startDate, time) = shownDateAndTime(it.startDateAdapterFormatted)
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
            startDate = startDate,
            endDate = shownDateAndTime(it.endDateAdapterFormatted).first,
            parsedTime = time
        )
    }
}

/** A served "yyyy-MM-dd HH:mm:ss" as the date and the time shown ("Dec 17, 2026", "6:00 PM"); as served, with no time, if it doesn't parse. */
fun shownDateAndTime(served: String): Pair<String, String> {
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(served, ParsePosition(0)) ?: return served to ""
    return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date) to DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
}
