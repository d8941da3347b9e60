/*
 * Shows a form's attachments as a RecyclerView list, one row per item with its name, size and a
 * file-type icon. The ListAdapter diffs submitted lists through DIFF_CALLBACK. onCreateViewHolder
 * inflates a row binding and gives the adapter to each OptionViewHolder, and bind then calls back
 * into the adapter for the size text and its clickAction. Each row's delete button gets an
 * AttachmentClickListener built from the adapter, the item and clickAction, so what a removal does
 * is decided by that listener rather than by this class.
 */
package app.sytalix.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attachments.list.AttachmentClickListener
import attachments.AttachmentUI as Attachment2
import app.attachments.AttachmentType
import app.attachments2.AttachmentsHelper
import app.binding3.AttachmentItemBinding
import app.main.menu.MultiItemDiffCallback
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.ruralvista.R

class AttachmentListAdapter(
    val viewModel: FormV2DetailsViewModel, val clickAction: Int
) : ListAdapter<Attachment2, AttachmentListAdapter.OptionViewHolder>(
    DIFF_CALLBACK
) {

    class OptionViewHolder(
        private val adapter: AttachmentListAdapter,
        private val binding: AttachmentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A new AttachmentClickListener is set on every bind, so a recycled row never keeps the
         * listener of the item it showed before.
         */
        fun bind(item: Attachment2) {
            binding.attachmentName.text = item.name
            binding.attachmentRemove.text = adapter.getFileToMegabytes(item.fileSize)
            binding.bDeleteAttachment.setOnClickListener(
                AttachmentClickListener(
                    adapter, item, adapter.clickAction, 1
                )
            )
            val root = binding.root
            val img_attachment = binding.attachmentIcon
            // The icon is chosen by checking the file type found from item.url against image, DOC
            // and PDF in that order; any other type gets the generic file icon.
            if (AttachmentsHelper.findFileType(item.url) == AttachmentType.IMAGE) {
                img_attachment.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_photo_attachments
                    )
                )
            } else if (AttachmentsHelper.findFileType(item.url) == AttachmentType.DOC) {
                img_attachment.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_doc))
            } else if (AttachmentsHelper.findFileType(item.url) == AttachmentType.PDF) {
                img_attachment.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_pdf_attachments
                    )
                )
            } else {
                img_attachment.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.ic_generic_file
                    )
                )
            }

        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = getItem(position)
        holder.bind(option)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // Create a new OptionViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AttachmentItemBinding.inflate(layoutInflater, parent, false)
        return OptionViewHolder(this, binding)
    }

    /**
     * Sizes come from integer division: "5242880" gives 5120 KB, which is not under 1024, so 5 MB;
     * "1536000" gives 1500 KB, which truncates to 1 MB; anything under 1024 bytes shows 0 KB. A
     * string that is not a whole number makes toLong throw NumberFormatException.
     */
    private fun getFileToMegabytes(fileSizeData: String): String {
        val finalKb = fileSizeData.toLong() / (1024)
        return if (finalKb < 1024) {
            return "${finalKb} KB"
        } else {
            val mega = finalKb / 1024
            "${mega} MB"
        }
    }

    companion object {
        private val DIFF_CALLBACK = MultiItemDiffCallback(25) as androidx.recyclerview.widget.DiffUtil.ItemCallback<Attachment2>
    }
}
