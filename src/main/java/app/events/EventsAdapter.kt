/*
 * Paging list adapter that inflates the event row layout, binds each loaded EventUi and the shared
 * view model into the row's data binding, and wires the row buttons to EventsFragmentCallback
 * instances with fixed kinds. Tapping a row animates the list and selects that event.
 */
package app.events

import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import app.events2.EventUi
import app.main.menu.MultiItemDiffCallback
import androidx.paging.PagingDataAdapter
import com.branelor.media.events.ui.EventsViewModel
import com.branelor.ruralvista.R

class EventsAdapter(
    private val viewModel: EventsViewModel,
    private val recyclerView: RecyclerView
) : PagingDataAdapter<EventUi, EventsViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.events_list_item, parent, false)
        return EventsViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventsViewHolder, position: Int) {
        // getItem returns null for rows paging has not loaded yet; such rows are left unbound.
        getItem(position)?.let { eventUi ->
            with(holder.binding) {
                detailsHandler = eventUi
                // Inside with(binding) the bare name means the binding's variable, so the
                // adapter's field must be reached through this@EventsAdapter.
                viewModel = this@EventsAdapter.viewModel
                // The fragment is looked up from the RecyclerView at click time; kinds 4, 5 and 3
                // map to share, add to calendar and open map navigation in EventsFragmentCallback.
                shareButton.setOnClickListener { EventsFragmentCallback(recyclerView.findFragment(), 4)(eventUi) }
                addButton.setOnClickListener { EventsFragmentCallback(recyclerView.findFragment(), 5)(eventUi) }
                deleteButton.setOnClickListener { EventsFragmentCallback(recyclerView.findFragment(), 3)(eventUi) }
                // Applying the binding now keeps a recycled row from briefly showing the previous
                // event.
                invalidateAll()
                executePendingBindings()
            }
            holder.itemView.setOnClickListener {
                TransitionManager.beginDelayedTransition(recyclerView)
                viewModel.selectEvent(eventUi.eventId)
            }
        }
    }

    /** The events the list holds now. */
    val currentList: List<EventUi?>
        get() = snapshot()

    companion object {
        val DIFF_CALLBACK = MultiItemDiffCallback<EventUi>(24)
    }
}
