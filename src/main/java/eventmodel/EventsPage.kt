package eventmodel

/** A page of events and the number of the last page the API reports. */
data class EventsPage(
    val events: List<EventDto>,
    val lastPageNumber: Int,
) {
    /** The pages there are in all: the last page's number, as pages are numbered from 1. */
    val totalPages: Int
        get() = lastPageNumber
}
