/*
 * One calendar grid cell: its yyyy-MM-dd key and shown text.
 */
package app.calendar2

data class CalendarDay(
    val yearMonthDay: String,
    val text: String
)
