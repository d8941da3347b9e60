/*
 * Connects the timezone view model to a RecyclerView. Each row inflates a TimezoneItemBinding that
 * holds the shared view model, and binding sets the row's item from the submitted list. filter
 * replaces the submitted list with a subset of the view model's full timezone list.
 */
package app.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.TimezoneItemBinding
import news.ui.NewsDiffCallback
import app.list.LifecycleListAdapter
import app.list.LifecycleViewHolder
import com.branelor.media.settings.ui.TimezoneListViewModel
import ui.timezone.TimeZoneUI
import java.util.Locale

class TimezoneListAdapter(
    val viewModel: TimezoneListViewModel,
) : LifecycleListAdapter(
    DIFF_CALLBACK,
) {
    companion object {
        val DIFF_CALLBACK = NewsDiffCallback(2)
    }

    public override fun createHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        val inflate = TimezoneItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
        inflate.setViewModel(viewModel)
        return TimezoneViewHolder(inflate)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TimezoneViewHolder)?.let { timezoneViewHolder ->
            val item = getItem(position)
            val binding = timezoneViewHolder.binding
            binding.setItem(item)
        }
    }

    /** Shows the view model's time zones whose name holds [query] (all of them for an empty one). */
    fun filter(query: String) {
        // Filtering always starts from the view model's complete list, not the rows already shown.
        // Both sides are lowercased with Locale.ROOT, so the match ignores case the same way on
        // every device locale. For example, the query "EUR" keeps "Europe/Paris".
        submitList(viewModel.timezonesState.value.filter { it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) })
    }
}
