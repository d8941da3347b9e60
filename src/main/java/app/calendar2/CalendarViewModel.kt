/*
 * Builds a year of month grids and keeps per-year day lists in eventsByDay, leaving the filter
 * source, reload and date selection to subclasses. Whenever eventsSource or months changes,
 * loadDays starts one LoadDaysCoroutine per year. eventsLiveData flattens the eventsByDay map for
 * observers. buildYearMonths moves the shared calendar field as it walks the year.
 */
package app.calendar2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dispatchers.DispatchersProvider
import app.prirebex.CalendarSectionLoader
import app.school.model.Filter
import app.ui.NavigationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class CalendarViewModel(
    val getDatesWithEventsUseCase: CalendarSectionLoader,
    private val defaultDispatchersProvider: DispatchersProvider
) : NavigationViewModel() {

    /**
     * Starts at the current time; buildYearMonths leaves it at January 1 of the year after the one
     * built.
     */
    val calendar: Calendar = Calendar.getInstance()
    val selectedDate = MutableLiveData(dayFormat.format(calendar.time))

    private val mutableMonthTitle = MutableLiveData("")
    val monthTitle: LiveData<String> = mutableMonthTitle

    private val mutableSelectedDay = MutableLiveData<CalendarDay?>()
    val selectedDay: LiveData<CalendarDay?> = mutableSelectedDay

    val mutableMonths = MutableLiveData<List<CalendarMonth>?>()
    val months: LiveData<List<CalendarMonth>?> = mutableMonths

    private val mutableLoading = MutableLiveData<Boolean?>()

    private val mutableDayStates = MutableLiveData<List<CalendarDay>?>()
    val dayStates: LiveData<List<CalendarDay>?> = mutableDayStates

    val mutableScrollTarget = MutableLiveData<Int?>()

    val mutableLastYear = MutableLiveData<Int?>()

    val mutablePosition = MutableLiveData<Int?>()

    val mutableStartPosition = MutableLiveData<Int?>()

    /**
     * Maps a year to that year's days; set to an empty map in init. DayMarkerUpdater writes into
     * it in place and skips the write if the value is null.
     */
    val eventsByDay = MediatorLiveData<MutableMap<Int, List<CalendarDay>>?>()

    abstract val eventsSource: LiveData<List<Filter>>

    /** The calendar shown over the list (first) and whether its change is animated (second). */
    val calendarState = MutableLiveData(Pair(false, false))

    /**
     * Runs on IO while observed; the block is cancelled 5 seconds after the last observer leaves
     * and restarts with the next one.
     */
    val eventsLiveData: LiveData<List<CalendarDay>> = liveData(Dispatchers.IO, 5000L) {
        EventsLoader(this@CalendarViewModel).load(this)
    }

    init {
        eventsByDay.value = mutableMapOf()

        viewModelScope.launch(Dispatchers.IO) {
            LoadAdjacentMonthsCoroutine(this@CalendarViewModel, null).invoke(this, null)
        }

        // addSource must run on the main thread. Dispatchers.Main also posts the block, so it runs
        // after construction, once the subclass has set eventsSource.
        viewModelScope.launch(Dispatchers.Main) {
            eventsByDay.addSource(eventsSource) { loadDays() }
            eventsByDay.addSource(months) { loadDays() }
        }
    }

    override fun onCleared() {
        eventsByDay.removeSource(eventsSource)
        eventsByDay.removeSource(months)
    }

    // The days with events of each year the months are built for, under the chosen filters
    private fun loadDays() {
        // Years come from each yearMonth's first four digits, without duplicates, so months
        // spanning December and January start two loads; with no months, nothing loads.
        months.value.orEmpty().map { it.yearMonth.take(4).toInt() }.distinct().forEach { year ->
            LoadDaysCoroutine(this, year, null).invoke(viewModelScope, null)
        }
    }

    abstract fun reload()

    abstract fun selectDate(date: String)

    companion object {

        private val yearMonthFormat = SimpleDateFormat("yyyy-MM", Locale.US)
        private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        fun buildYearMonths(viewModel: CalendarViewModel, year: Int): List<CalendarMonth> {
            val yearMonthFormat = SimpleDateFormat("yyyy-MM", Locale.US)
            val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val calendar = viewModel.calendar
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.mutableLoading.value = true
            }

            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, Calendar.JANUARY)
            calendar.set(Calendar.DATE, 1)


            val result = mutableListOf<CalendarMonth>()
            while (calendar.get(Calendar.YEAR) == year) {
                val monthIndex = calendar.get(Calendar.MONTH)
                val dayList = mutableListOf<CalendarDay>()
                // Blank cells so the first day lands in its weekday column
                val numEmptySpaces = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
                // Example: a month starting on Wednesday (4) with Sunday (1) as first day gives (4
                // - 1 + 7) % 7 = 3 blanks; with Monday first, a Sunday start gives 6.
                if (numEmptySpaces > 0) {
                    dayList.addAll((0 until numEmptySpaces).map { CalendarDay("", "") })
                }
                val yearMonth = yearMonthFormat.format(calendar.time)
                // Month name in the default locale plus the year, with an empty name if none is
                // returned.
                val title =
                    (calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                        ?: String()) + " " + year
                // Adds one cell per date until add() rolls into the next month; after December it
                // rolls into the next year, which ends the outer loop.
                while (calendar.get(Calendar.MONTH) == monthIndex) {
                    val day =
                        CalendarDay(
                            dayFormat.format(calendar.time),
                            calendar.get(Calendar.DATE).toString()
                        )
                    dayList.add(day)
                    calendar.add(Calendar.DATE, 1)
                }
                result.add(CalendarMonth(yearMonth, title, dayList))
            }
            return result
        }
    }
}
