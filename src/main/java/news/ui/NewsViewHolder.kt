/*
 * Binds one news card: the data-binding item, click handling, the author avatar and an optional
 * cover, then flushes the binding.
 */
package news.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.news.databinding.NewsCardBindingBase
import app.news.databinding.NewsCardBindingImpl
import app.ui.dpToPx
import app.ui.loadInitialsAvatar
import app.ui.SafeClickListener
import com.branelor.media.news.ui.model.NewsUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class NewsViewHolder(val binding: NewsCardBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        newsArticle: NewsUI?,
        action: (NewsUI) -> Unit
    ) {
        (binding as NewsCardBindingImpl).newsItem = newsArticle

        // One listener serves both the card and its title. Taps on a row whose article is null do
        // nothing.
        SafeClickListener { if (newsArticle != null) action(newsArticle) }.also {
            binding.rootLayout.setOnClickListener(it)
            binding.titleText.setOnClickListener(it)
        }

        binding.authorAvatar.loadInitialsAvatar(newsArticle?.author_avatar, newsArticle?.author)
        if (newsArticle?.cover_image.isNullOrBlank()) {
            // Clearing cancels any load still running for a recycled view, so an old cover cannot
            // appear on this row.
            Glide.with(binding.root.context).clear(binding.coverImage)
            binding.coverImage.visibility = View.GONE
        } else {
            binding.coverImage.visibility = View.VISIBLE
            Glide.with(binding.root.context).load(newsArticle?.cover_image)
                .transform(CenterCrop(), RoundedCorners(dpToPx(4)))
                .into(binding.coverImage)
        }

        // Applies the item now instead of on the next frame, so the row is current when it is
        // measured.
        binding.executePendingBindings()
    }
}
