/*
 * Binds one feed row through data binding. It sets the item and a click handler wrapping the
 * adapter callback. It then sizes the image pager from the first image's aspect ratio and loads
 * the author's initials avatar.
 */
package app.livefeed2

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import app.database.queries.ClickHandler
import app.gallery2.LiveFeedListItemBinding
import app.livefeed3.LiveFeedUI
import app.session2.PagedListAdapterCallback
import app.ui.loadInitialsAvatar
import app.ui.dpToPx

class LiveFeedViewHolder(
    parent: View,
) : RecyclerView.ViewHolder(parent) {

    val binding = LiveFeedListItemBinding.bind(parent)

    init {
        // Set once in init, because the holder is reused across many bind calls.
        binding.vpLiveFeedImages.setPageTransformer(MarginPageTransformer(12.dpToPx))
    }

    fun bind(item: LiveFeedUI, action: PagedListAdapterCallback) {
        binding.item = item

        binding.clickFunction = ClickHandler().apply { handler = action }
        item.liveFeedImages.firstOrNull()?.let {
            // Height is screen width divided by image width, times image height. A 1080 px screen
            // and an 800x600 image give 810 px, which is then clamped to between 160 and 400 dp.
            val imageHeight =
                (Resources.getSystem().displayMetrics.widthPixels.toFloat() / it.width * it.height).toInt()
            // When an item has no images, this block is skipped and the pager keeps the layout
            // params from an earlier bind.
            binding.vpLiveFeedImages.layoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                when {
                    imageHeight > 400.dpToPx -> 400.dpToPx
                    imageHeight < 160.dpToPx -> 160.dpToPx
                    else -> imageHeight
                }
            )
        }
        binding.ivLiveFeedListItemAvatar.loadInitialsAvatar(item.avatar, item.author)
    }
}
