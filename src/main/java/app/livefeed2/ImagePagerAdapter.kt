/*
 * Shows each feed image as a full-size page, loading its URL with Glide and cropping it to the
 * centre with rounded corners. onCreateViewHolder builds a bare ImageView in code, and
 * onBindViewHolder fills it with the image and its alt text. A tap hands the click handler every
 * image URL together with the tapped position.
 */
package app.livefeed2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.database.queries.ClickHandler
import app.livefeed3.LiveFeedImageUI
import app.ui.SafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ImagePagerAdapter(
    private val context: Context,
    val images: List<LiveFeedImageUI>,
    private val clickFunction: ClickHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a plain ImageView as the
        // item view.
        val view = holder.itemView as ImageView
        view.contentDescription = images[position].altText
        view.isFocusable = true

        Glide.with(context)
            .load(images[position].url)
            .transform(CenterCrop(), RoundedCorners(16))
            .into(view)

        // The handler receives all URLs plus the index, not just this image, so the receiver can
        // open the full set at the tapped page.
        view.setOnClickListener(SafeClickListener {
            (clickFunction.handler as (Array<String>, Int) -> Unit).invoke(
                images.map { it.url }.toTypedArray(),
                position
            )
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Glide's CenterCrop transform below decides the drawn crop, so this scale type only
        // matters before the image arrives.
        view.scaleType = ImageView.ScaleType.CENTER_CROP

        return ImagePagerViewHolder(view)
    }
}
