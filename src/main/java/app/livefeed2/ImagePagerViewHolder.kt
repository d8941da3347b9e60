package app.livefeed2

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** One page of a live-feed post's image pager: the image itself. */
class ImagePagerViewHolder(view: ImageView) : RecyclerView.ViewHolder(view)
