/*
 * One month page: its yyyy-MM key, shown title and grid cells.
 */
package app.calendar2

data class CalendarMonth(
    val yearMonth: String,
    val title: String,
    val days: List<CalendarDay>
)
