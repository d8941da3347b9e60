/*
 * Shows image attachments as thumbnails, each set to a fixed 122dp width on bind; tapping the icon
 * previews the item and the delete button removes it, both via ImageAttachmentClickListener to the
 * adapter's listener. Diffing uses a shared MultiItemDiffCallback cast to the attachment type.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.main.menu.MultiItemDiffCallback
import attachments.AttachmentUI as Attachment2
import app.ui.dpToPx
import com.branelor.ruralvista.R

class ImageAttachmentAdapter(
    val listener: AttachmentActionListener
) : ListAdapter<Attachment2, ImageAttachmentViewHolder>(DIFF_CALLBACK as DiffUtil.ItemCallback<Attachment2>) {
    override fun onBindViewHolder(holder: ImageAttachmentViewHolder, position: Int) {
        val attachment = getItem(position)
        // Width is applied on each bind, overriding the layout's own value, so every thumbnail is
        // equally wide whatever the layout file says.
        holder.binding.attachmentIcon.layoutParams = holder.binding.attachmentIcon.layoutParams.apply { width = ITEM_WIDTH }
        holder.binding.run {
            item = attachment
            // New listeners per bind capture the current item, so recycled rows report the right
            // attachment.
            attachmentIcon.setOnClickListener(
                ImageAttachmentClickListener(
                    adapter = holder.adapter,
                    action = 0,
                    attachment = attachment
                )
            )
            deleteAttachment.setOnClickListener(
                ImageAttachmentClickListener(
                    adapter = holder.adapter,
                    action = 1,
                    attachment = attachment
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageAttachmentViewHolder(
            adapter = this,
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.image_attachment_list_item,
                parent,
                false
            )
        )

    companion object {
        private val ITEM_WIDTH = dpToPx(122)

        private val DIFF_CALLBACK = MultiItemDiffCallback(15)
    }
}
