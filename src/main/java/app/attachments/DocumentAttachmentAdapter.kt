/*
 * Shows document attachments in a list, binding each item to its row and wiring two clicks: the
 * whole row opens the item and the action button removes it, both through
 * DocumentAttachmentClickListener to the adapter's listener. Diffing uses a shared
 * MultiItemDiffCallback cast to the attachment type.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.main.menu.MultiItemDiffCallback
import attachments.AttachmentUI as Attachment2
import com.branelor.ruralvista.R
import databinding.DocumentAttachmentBinding

class DocumentAttachmentAdapter(
    val listener: AttachmentActionListener
) : ListAdapter<Attachment2, DocumentAttachmentViewHolder>(DIFF_CALLBACK as DiffUtil.ItemCallback<Attachment2>) {
    override fun onBindViewHolder(holder: DocumentAttachmentViewHolder, position: Int) {
        val attachment = getItem(position)
        // Fresh listeners are set on each bind so a recycled row reports the item it now shows,
        // not an earlier one.
        holder.binding.run {
            item = attachment
            layout.setOnClickListener(
                DocumentAttachmentClickListener(
                    adapter = holder.adapter,
                    action = 0,
                    attachment = attachment
                )
            )
            actionButton.setOnClickListener(
                DocumentAttachmentClickListener(
                    adapter = holder.adapter,
                    action = 1,
                    attachment = attachment
                )
            )
        }
    }

    /**
     * The holder keeps this adapter so its click listeners can reach listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DocumentAttachmentViewHolder(
            this,
            DocumentAttachmentBinding.inflate(
                LayoutInflater.from(parent.context),
                R.layout.document_attachment_list_item,
                parent,
                false
            )
        )

    companion object {
        private val DIFF_CALLBACK = MultiItemDiffCallback(14)
    }
}
