/*
 * Feeds a RecyclerView with one thumbnail per ImageEdit, followed by an add slot while there are
 * fewer than maxCount images. The view type picks the holder. Type 0 binds a thumbnail, which
 * Glide loads from the edited file when one exists and otherwise from the source. addViewType
 * binds the add item. Both holders get the same view model.
 */
package app.imageeditor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageeditor.binding.ImageEditorItemBinding
import app.imageeditor.binding.ThumbnailItemBinding
import com.branelor.imageeditor.ImageEditorViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ImageEditAdapter(
    private val list: List<ImageEdit>,
    private val viewModel: ImageEditorViewModel?,
    private val maxCount: Int,
    private val showCaptions: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val addViewType = 1

    /**
     * With maxCount 4, 2 images give 3 items with the add slot at 2, and 3 images give 4 items
     * with the add slot at 3. 4 images give 4 thumbnails and no add slot.
     */
    override fun getItemCount(): Int =
        if (list.size + 1 < maxCount) list.size + 1 else maxCount

    // The slot after the last image is an "add" slot unless the list is already full.
    override fun getItemViewType(position: Int): Int =
        when {
            position == list.size && list.size != maxCount -> addViewType
            // Type -1 gets a thumbnail holder from onCreateViewHolder and is left unbound.
            position == list.size && list.size == maxCount -> -1
            else -> 0
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val thumbHolder = holder as ImageThumbViewHolder
                val imageEdit = list[position]
                // Stores the adapter position in the ImageEdit. The image targets and the editor
                // action listener read it back to remove an image or move to the next one.
                imageEdit.position = position
                thumbHolder.binding.item = imageEdit
                // Edited files skip Glide's disk cache, so each bind decodes the file from disk
                // again.
                if (imageEdit.imageFile != null) {
                    Glide.with(thumbHolder.binding.root.context)
                        .load(imageEdit.imageFile)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(CenterCrop())
                        .into(thumbHolder.binding.thumbnail)
                } else {
                    Glide.with(thumbHolder.binding.root.context)
                        .load(imageEdit.source)
                        .transform(CenterCrop())
                        .into(thumbHolder.binding.thumbnail)
                }
                thumbHolder.binding.warningIcon.visibility =
                    if (showCaptions && imageEdit.imageDescription.isEmpty()) View.VISIBLE else View.GONE
                // Applies the data binding now rather than at the next frame, so a recycled view
                // shows the new item at once.
                thumbHolder.binding.executePendingBindings()
            }
            addViewType -> (holder as ImageEditViewHolder).bindPosition(position)
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == addViewType) {
            ImageEditViewHolder(
                ImageEditorItemBinding.inflate(layoutInflater, parent, false).apply {
                    setViewModel(this@ImageEditAdapter.viewModel)
                }
            )
        } else {
            ImageThumbViewHolder(
                ThumbnailItemBinding.inflate(layoutInflater, parent, false).also {
                    it.viewModel = viewModel
                }
            )
        }
    }
}
