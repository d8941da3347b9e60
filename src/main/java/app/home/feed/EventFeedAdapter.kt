/*
 * Shows a fixed list of events as home-screen cards, giving each card the home view model once and
 * its event on every bind.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeEventsBinding
import app.events2.EventUi
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.ruralvista.R

/** The home screen's coming events, one page each (events_home_feed_list_item); a tap opens the event's section. */
class EventFeedAdapter(
    private val homeViewModel: HomeViewModel,
    private val events: List<EventUi>,
) : RecyclerView.Adapter<EventFeedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventFeedViewHolder {
        val binding: HomeEventsBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.events_home_feed_list_item, parent, false)
        binding.viewModel = homeViewModel
        return EventFeedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventFeedViewHolder, position: Int) {
        holder.binding.eventItem = events[position]
        // Marking the whole binding dirty and flushing it at once makes the card show the new
        // event immediately, rather than its previous event until the next frame.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = events.size
}
