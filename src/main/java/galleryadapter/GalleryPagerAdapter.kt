/*
 * A RecyclerView adapter for the gallery pager, with one page per image url. Each page is inflated
 * from gallery_item through data binding. Binding a page asks Glide for that url as a bitmap,
 * delivered to a GalleryImageViewTarget on the page's zoom image.
 */
package galleryadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryImageViewTarget
import app.gallery.GalleryViewHolder
import app.gallery.binding.ZoomImageBinding
import com.branelor.ruralvista.R
import com.bumptech.glide.RequestManager

/** Pages of the gallery: one zoomable image per url, loaded as a bitmap through [glide]. */
class GalleryPagerAdapter(
    private val images: Array<String>,
    private val glide: RequestManager
) : RecyclerView.Adapter<GalleryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        // attachToParent is false because the RecyclerView adds the page's view itself.
        val binding: ZoomImageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.gallery_item, parent, false
        )
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        // position indexes images directly; it always lies below getItemCount, which is
        // images.size.
        glide.asBitmap()
            .load(images[position])
            .into(GalleryImageViewTarget(holder, holder.binding.zoomImage))
    }

    override fun getItemCount(): Int = images.size
}
