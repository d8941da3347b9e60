/*
 * Holds an event-card binding so an adapter can reach its views.
 */
package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeEventsBinding

class EventFeedViewHolder(
    val binding: HomeEventsBinding
) : RecyclerView.ViewHolder(binding.root)
