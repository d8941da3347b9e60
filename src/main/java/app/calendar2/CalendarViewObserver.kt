/*
 * Applies an observed value to a CalendarView: factoryId 0 submits a month list, and any other id
 * jumps the pager to an Int page without animation.
 */
package app.calendar2

import com.branelor.calendar.ui.CalendarView

class CalendarViewObserver(private val calendarView: CalendarView, private val factoryId: Int) :
    Function1<Any?, Unit> {

    override fun invoke(any: Any?) {
        when (factoryId) {
            0 -> {
                calendarView.adapter.submitList(any as List<CalendarMonth>)
            }

            else -> {
                (calendarView.binding.viewPager.setCurrentItem(any as Int, false))
            }
        }
    }
}
