/*
 * Holder for one gallery page, wrapping its zoom image binding.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.gallery.binding.ZoomImageBinding

class GalleryViewHolder(val binding: ZoomImageBinding) : RecyclerView.ViewHolder(binding.root)
