/*
 * Binds one combined-feed item to a card. It stores the item in the binding and attaches a click
 * handler only when the item has an article. It builds a single styled text from the title, a
 * middle dot and the HTML-rendered content, then either loads the image or hides it. Since holders
 * are recycled, each bind call resets the listener, the text and the icon visibility.
 */
package app.home.feed

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import androidx.core.text.toSpannable
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeFeedListNewsItemBinding as CombinedFeedItemBinding
import app.core.orZero
import app.ui.dpToPx
import app.ui.SafeClickListener
import app.home.model.CombinedFeed
import com.branelor.ruralvista.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CombinedFeedViewHolder(val binding: CombinedFeedItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(combinedFeed: CombinedFeed) {
        binding.setCombinedFeed(combinedFeed)
        // an article's card opens the article's details
        binding.root.setOnClickListener(combinedFeed.article?.let { article -> SafeClickListener { binding.viewModel?.onNewsClicked(article) } })
        val htmlText = combinedFeed.content
        // API 24 and later take the flags overload; older releases use the three-argument form.
        // Both return a Spanned.
        val spannedContent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY, null, null)
            else Html.fromHtml(htmlText, null, null)
        // Calling toString() drops any spans produced from the HTML, so only its plain text
        // survives. For example, title "Fair" and content "<b>Today</b>" give "Fair · Today".
        val construct = StringBuilder(combinedFeed.title)
            .append(" ")
            .append(binding.root.context.getString(R.string.middle_dot)).append(" ")
            .append(spannedContent).toString()
            .toSpannable()
        // Theme text-appearance attributes are resolved to style resource ids, with references
        // followed, so the spans match the current theme.
        val calloutValue = TypedValue()
        binding.root.context.theme.resolveAttribute(R.attr.textAppearanceCallout, calloutValue, true)
        val calloutStyle = TextAppearanceSpan(binding.root.context, calloutValue.resourceId)
        val bodyValue = TypedValue()
        binding.root.context.theme.resolveAttribute(R.attr.textAppearanceBody1, bodyValue, true)
        val bodyStyle = TextAppearanceSpan(binding.root.context, bodyValue.resourceId)
        // The title occupies [0, title length) and gets the callout style, dark gray and the link
        // span. Everything after it, including the dot, gets the body style. With "Fair" that is
        // [0,4) and [4,end).
        val courseLength = combinedFeed.title.length
        with(construct) {
            setSpan(calloutStyle, 0, courseLength.orZero(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(binding.root.context.resources.getColor(R.color.darkGray, null)), 0, courseLength.orZero(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(bodyStyle, courseLength.orZero(), construct.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(FeedLinkSpan(), 0, courseLength.orZero(), 0)
        }
        binding.titleText.text = construct
        // Visibility is set in both branches so a recycled card never keeps the previous item's
        // icon state.
        if (combinedFeed.imageUrl.isEmpty()) {
            binding.icon.visibility = View.GONE
        }
        else {
            binding.icon.visibility = View.VISIBLE
            Glide.with(binding.root.context)
                .load(combinedFeed.imageUrl)
                .transform(CenterCrop(), RoundedCorners(dpToPx(4)))
                .into(binding.icon)
        }
    }
}
