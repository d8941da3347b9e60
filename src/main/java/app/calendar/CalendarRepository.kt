package app.calendar

import calendar.CalendarApi
import calendar.CalendarRemoteDataSource

/** The calendar section's days with events, read through [dataSource] on the calendar api. */
class CalendarRepository(api: CalendarApi) {
    val dataSource = CalendarRemoteDataSource(api)
}
