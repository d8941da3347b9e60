package eventmodel

/** One event of an events section, as the events repository maps it from the API. */
data class EventDto(
    val id: Long,
    val title: String,
    val venue: String,
    val description: String,
    val isAllDayEvent: Boolean,
    val startDateFormatted: String,
    val endDateFormatted: String,
    val latitude: String,
    val longitude: String,
    val startDateAdapterFormatted: String,
    val endDateAdapterFormatted: String,
)
