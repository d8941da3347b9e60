package app.imageeditor.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y1_2
import androidx.recyclerview.widget.z0
import app.imageeditor.binding.ImageEditorItemBinding
import app.imageeditor.binding.ThumbnailItemBinding
import com.branelor.imageeditor.ImageEditorViewModel
import com.bumptech.glide.Glide

class ImageEditAdapter(
    private val list: List<ImageEdit>,
    private val viewModel: ImageEditorViewModel?,
    private val maxCount: Int,
    private val showCaptions: Boolean
) : z0<y1_2>() {

    private val addViewType = 1

    override fun a(): Int =
        if (list.size + 1 < maxCount) list.size + 1 else maxCount

    // The slot after the last image is an "add" slot unless the list is already full.
    override fun c(position: Int): Int =
        when {
            position == list.size && list.size != maxCount -> addViewType
            position == list.size && list.size == maxCount -> -1
            else -> 0
        }

    override fun h(holder: y1_2, position: Int) {
        when (holder.H) {
            0 -> {
                val thumbHolder = holder as ImageThumbViewHolder
                val imageEdit = list[position]
                imageEdit.position = position
                thumbHolder.binding.imageEdit = imageEdit
                if (imageEdit.editedImage != null) {
                    Glide.with(thumbHolder.binding.root.context)
                        .p(imageEdit.editedImage)
                        .x()
                        .f(kg.p_2.a)
                        .z(rg.h_2())
                        .into(thumbHolder.binding.imageView)
                } else {
                    Glide.with(thumbHolder.binding.root.context)
                        .q(imageEdit.source)
                        .z(rg.h_2())
                        .into(thumbHolder.binding.imageView)
                }
                thumbHolder.binding.missingAltTextIcon.visibility =
                    if (showCaptions && imageEdit.altText.isEmpty()) View.VISIBLE else View.GONE
                thumbHolder.binding.executePendingBindings()
            }
            addViewType -> (holder as ImageEditViewHolder).bindPosition(position)
            else -> {
            }
        }
    }

    override fun j(parent: RecyclerView, viewType: Int): y1_2 {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == addViewType) {
            ImageEditViewHolder(
                ImageEditorItemBinding.inflate(layoutInflater, parent, false).apply {
                    viewModel = this@ImageEditAdapter.viewModel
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
