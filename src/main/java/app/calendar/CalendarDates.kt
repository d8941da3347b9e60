/*
 * Holds a list of dates whose entries have no fixed type and may be null.
 */
package app.calendar

data class CalendarDates(
    val dates: List<Any?>,
)
