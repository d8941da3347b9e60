package app.home.feed

import androidx.recyclerview.widget.RecyclerView
import app.binding.EventFeedItemBinding

class EventFeedViewHolder(
    val binding: EventFeedItemBinding
) : RecyclerView.ViewHolder(binding.root)
