/*
 * Emits every year's day list merged into one; a null map throws.
 */
package app.calendar2

import androidx.lifecycle.LiveDataScope

class FlattenedEventsCollector(private val collector: LiveDataScope<List<CalendarDay>>) {
    suspend fun collect(it: Map<Int, List<CalendarDay>>?) = collector.emit(it!!.flatMap { entry -> entry.value })
}
