/*
 * Shows months as rows, each holding a nested list of day cells. onCreateViewHolder gives every
 * month holder its own CalendarDayAdapter that shares the view model. onBindViewHolder hands that
 * adapter the month's days, so a reused holder just receives the new month's list.
 */
package app.calendar2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.calendar3.RecyclerBinding
import app.main.menu.MultiItemDiffCallback

class CalendarMonthAdapter(private val viewModel: CalendarViewModel) :
    ListAdapter<CalendarMonth, CalendarMonthViewHolder>(monthDiffCallback) {

    override fun onBindViewHolder(holder: CalendarMonthViewHolder, position: Int) {
        // If the inner adapter is not a CalendarDayAdapter, the cast yields null and nothing is
        // submitted.
        val calendarMonth: CalendarMonth = getItem(position)
        (holder.binding.recyclerView.adapter as? CalendarDayAdapter)?.submitList(calendarMonth.days)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarMonthViewHolder {
        val binding =
            RecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        binding.recyclerView.adapter = CalendarDayAdapter(viewModel)
        return CalendarMonthViewHolder(binding)
    }

    companion object {

        private val monthDiffCallback = MultiItemDiffCallback<CalendarMonth>(6)
    }
}
