package app.imageeditor.ui

import androidx.recyclerview.widget.RecyclerView
import app.imageeditor.binding.ThumbnailItemBinding

/**
 * Holds a thumbnail row's generated binding so that an adapter can reach its views.
 */
class ImageThumbViewHolder(val binding: ThumbnailItemBinding) :
    RecyclerView.ViewHolder(binding.root)
