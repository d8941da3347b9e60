/*
 * Draws a fixed list of combined-feed items as news cards, one data-binding layout per row, all
 * sharing the home view model.
 */
package app.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeFeedListNewsItemBinding
import app.home.model.CombinedFeed
import com.branelor.app.home.ui.HomeViewModel
import com.branelor.ruralvista.R

/** The home screen's combined feed: one news card (home_feed_list_news_item) per item. */
class CombinedFeedAdapter(
    private val homeViewModel: HomeViewModel,
    private val items: List<CombinedFeed>,
) : RecyclerView.Adapter<CombinedFeedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombinedFeedViewHolder {
        val binding: HomeFeedListNewsItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.home_feed_list_news_item, parent, false)
        // Set once at creation because every row uses the same view model; only the item changes
        // per bind.
        binding.setViewModel(homeViewModel)
        return CombinedFeedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CombinedFeedViewHolder, position: Int) {
        holder.bind(items[position])
        // Applies the bound item right away so a recycled card does not show its previous item's
        // content for a frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size
}
