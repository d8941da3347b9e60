package app.flow

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding4.TimezoneItemBinding
import news.ui.NewsDiffCallback
import app.list.LifecycleListAdapter
import app.list.LifecycleViewHolder
import com.branelor.media.settings.ui.TimezoneListViewModel
import ui.timezone.TimeZoneUI

class TimezoneListAdapter(
    val viewModel: TimezoneListViewModel,
) : LifecycleListAdapter<TimeZoneUI>(
    DIFF_CALLBACK,
) {
    companion object {
        val DIFF_CALLBACK = NewsDiffCallback(2)
    }

    public override fun createHolder(parent: RecyclerView, viewType: Int): LifecycleViewHolder {
        val inflate = TimezoneItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
        inflate.setViewModel(viewModel)
        return TimezoneViewHolder(inflate)
    }

    public override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
        (holder as? TimezoneViewHolder)?.let { timezoneViewHolder ->
            val item = getItem(position)
            val binding = timezoneViewHolder.binding
            binding.setItem(item)
        }
    }
}
