package com.branelor.calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.calendar2.CalendarMonthAdapter
import app.calendar2.CalendarViewModel
import app.calendar2.CalendarViewObserver
import app.calendar3.CalendarViewBinding

/** The month calendar the events and athletics screens bind: a pager of the view model's months, on the month it scrolls to. */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: CalendarViewBinding = CalendarViewBinding.inflate(LayoutInflater.from(context), this)

    lateinit var adapter: CalendarMonthAdapter

    fun setViewModel(viewModel: CalendarViewModel?) {
        if (viewModel == null || ::adapter.isInitialized) return
        adapter = CalendarMonthAdapter(viewModel)
        binding.viewPager.adapter = adapter
        doOnAttach {
            val owner = checkNotNull(findViewTreeLifecycleOwner())
            val months = CalendarViewObserver(this, 0)
            viewModel.months.observe(owner, Observer { if (it != null) months(it) })
            val page = CalendarViewObserver(this, 1)
            viewModel.mutableScrollTarget.observe(owner, Observer { if (it != null) page(it) })
        }
    }
}
