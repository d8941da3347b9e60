/*
 * Holds one event as served, every field defaulted so a partial payload still constructs, plus
 * camelCase read-only aliases that forward to the snake_case fields.
 */
package app.events2

/**
 * Only expanded is a var, so the list can toggle it in place without copying.
 */
data class EventUi(
    val id: Long = 0,
    val title: String = "",
    val venue: String = "",
    val description: String = "",
    val all_day: Boolean = false,
    val formatted_start: String = "",
    val formatted_end: String = "",
    val latitude: String = "",
    val longitude: String = "",
    var expanded: Boolean = false,
    val startDate: String = "",
    val endDate: String = "",
    val parsedTime: String = "",
    val customSectionId: Long = 0
) {
    // the list's and the calendar intent's names for the served fields
    val eventId: Long get() = id
    val allDay: Boolean get() = all_day
    val formattedStart: String get() = formatted_start
    val formattedEnd: String get() = formatted_end
}
