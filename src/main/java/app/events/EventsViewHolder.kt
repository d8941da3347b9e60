/*
 * Row holder that binds the event item layout once at creation.
 */
package app.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.events.binding.EventItemBinding

class EventsViewHolder(parent: View) : RecyclerView.ViewHolder(parent) {
    val binding = EventItemBinding.bind(parent)
}
