/*
 * Pages the feed items into the list, using MultiItemDiffCallback for diffing and
 * live_feed_list_item rows. When a holder is bound, it gets a new PagedListAdapterCallback that
 * wraps this adapter.
 */
package app.livefeed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.livefeed3.LiveFeedUI
import app.main.menu.MultiItemDiffCallback
import app.session2.PagedListAdapterCallback
import com.branelor.media.livefeed.ui.LiveFeedViewModel
import com.branelor.ruralvista.R

class LiveFeedAdapter(
    val viewModel: LiveFeedViewModel
) : PagingDataAdapter<LiveFeedUI, LiveFeedViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * The callback is built once in the companion and shared by every adapter instance.
         */
        val DIFF_CALLBACK = MultiItemDiffCallback(29) as androidx.recyclerview.widget.DiffUtil.ItemCallback<LiveFeedUI>
    }

    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int) {
        // getItem returns null for a placeholder position that is not loaded yet, and such rows
        // are left unbound until the item arrives.
        getItem(position)?.let { item ->
            holder.bind(item, PagedListAdapterCallback(4, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFeedViewHolder =
        LiveFeedViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.live_feed_list_item, parent, false)
        )
}
