/*
 * Binds CalendarDay cells into StatsBinding views for one month's day grid. createHolder gives
 * each holder the view model as listener and four drawable ids once. After that, onBindViewHolder
 * only swaps the binding's day item, so all per-cell data flows through that variable.
 */
package app.calendar2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar3.StatsBinding
import app.list.LifecycleListAdapter
import app.main.menu.MultiItemDiffCallback
import com.branelor.ruralvista.R

class CalendarDayAdapter(
    private val viewModel: CalendarViewModel
) : LifecycleListAdapter(dayDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast fails for any item that is not a CalendarDay; blank padding cells are still
        // CalendarDays, with empty strings.
        val item = getItem(position) as CalendarDay
        (holder as CalendarDayViewHolder).binding.apply {
            day = item
        }
    }


    override fun createHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder =
        StatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                listener = this@CalendarDayAdapter.viewModel
                spacing = R.drawable.calendar_day_item_fg_today
                padding = R.drawable.calendar_day_item_fg_selected
                startValue = R.drawable.circle_small_primary_color
                endValue = R.drawable.circle_small_transparent
            }
            .let { binding ->
                CalendarDayViewHolder(binding)
            }

    companion object {

        private val dayDiffCallback = MultiItemDiffCallback(5)
    }
}
