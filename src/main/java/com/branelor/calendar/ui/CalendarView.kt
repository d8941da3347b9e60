package com.branelor.calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.calendar2.AppendMonthCoroutine
import app.calendar2.CalendarMonthAdapter
import app.calendar2.CalendarViewModel
import app.calendar2.CalendarViewObserver
import app.calendar2.PrependMonthCoroutine
import app.calendar3.CalendarViewBinding

/**
 * The month calendar the events and athletics screens bind: a pager of the view model's months, opened on its start
 * position; reaching the first or last month adds the year before or after.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: CalendarViewBinding = CalendarViewBinding.inflate(LayoutInflater.from(context), this)

    lateinit var adapter: CalendarMonthAdapter

    private var calendarViewModel: CalendarViewModel? = null

    /** The day picked on the calendar (yyyy-MM-dd), today before any pick. */
    val currentDate: String
        get() = calendarViewModel?.selectedDate?.value.orEmpty()

    /** Shows the days that have games or events: the months' day cells are drawn again from the view model's marks. */
    fun showEvents(shown: Boolean) {
        if (shown && ::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    /** The marked days [marks] (by month) are loaded: the months are drawn again with their dots. */
    fun load(marks: Map<Int, List<app.calendar2.CalendarDay>>?) {
        if (marks != null && ::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    fun setViewModel(viewModel: CalendarViewModel?) {
        if (viewModel == null || ::adapter.isInitialized) return
        calendarViewModel = viewModel
        adapter = CalendarMonthAdapter(viewModel)
        binding.viewPager.adapter = adapter
        doOnAttach {
            val owner = checkNotNull(findViewTreeLifecycleOwner())
            val months = CalendarViewObserver(this, 0)
            viewModel.months.observe(owner, Observer { if (it != null) months(it) })
            val page = CalendarViewObserver(this, 1)
            viewModel.mutableStartPosition.observe(owner, Observer { if (it != null) page(it) })
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val firstYear = viewModel.mutableScrollTarget.value ?: return
                val lastYear = viewModel.mutableLastYear.value ?: return
                if (position == 0) {
                    PrependMonthCoroutine(viewModel, firstYear - 1, null).invoke(viewModel.viewModelScope, null)
                } else if (position == adapter.itemCount - 1) {
                    AppendMonthCoroutine(viewModel, lastYear + 1, null).invoke(viewModel.viewModelScope, null)
                }
            }
        })
    }
}
