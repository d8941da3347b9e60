package app.media.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.binding.HomeFeedListNewsItemBinding
import app.home.feed.CombinedFeedViewHolder
import app.home.model.CombinedFeed
import app.livefeed3.LiveFeedUI
import app.ui.SafeClickListener
import app.feed.FeedItem
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R

/**
 * The combined feed's pages: one card a news article or live-feed post (the feed's card, home_feed_list_news_item);
 * a post has no title, so its author and status stand in, and its first photo.
 */
class CombinedFeedAdapter(
    private val onItemClick: (FeedItem) -> Unit,
) : PagingDataAdapter<Any, CombinedFeedViewHolder>(ItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombinedFeedViewHolder {
        val binding: HomeFeedListNewsItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_feed_list_news_item, parent, false)
        return CombinedFeedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CombinedFeedViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item.toCombinedFeed())
        // an article's card opens the article's details (a live-feed post has none)
        if (item is NewsUI) holder.binding.root.setOnClickListener(SafeClickListener { onItemClick(item) })
        holder.binding.executePendingBindings()
    }

    private fun Any.toCombinedFeed(): CombinedFeed = when (this) {
        is NewsUI -> CombinedFeed(id, title.orEmpty(), content.orEmpty(), cover_image, "article")
        is LiveFeedUI -> CombinedFeed(id, author.orEmpty(), status.orEmpty(), liveFeedImages.firstOrNull()?.url.orEmpty(), "live_feed")
        else -> CombinedFeed()
    }

    private object ItemDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem.javaClass == newItem.javaClass && (oldItem as? app.feed.FeedItem)?.baseId == (newItem as? app.feed.FeedItem)?.baseId

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
