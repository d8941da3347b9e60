/*
 * Shows a paged list of attachments, binding each row to its attachment so that tapping the row
 * opens it and the progress button starts a download through the listener. When a download ends,
 * the caller passes the attachment's url to markAsDownloaded or markAsFailed. Those methods find
 * the row in the current list and post a change with a numeric payload. The payload overload of
 * onBindViewHolder then only switches the progress button to success or error, leaving the rest of
 * the row as it is. A full bind always puts the button back to its initial state.
 */
package ui.members

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.attachments.AttachmentActionListener
import app.databinding2.AttachmentDownloadBinding
import app.databinding2.DownloadBindingBase
import app.main.menu.MultiItemDiffCallback
import attachments.AttachmentUI as Attachment2
import com.branelor.ruralvista.R

class AttachmentListAdapter(
    private val listener: AttachmentActionListener
) :
    PagedListAdapter<Attachment2, AttachmentViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        bindAttachment(holder, position)
    }

    // Payload 1 marks a finished download, payload 2 a failed one
    override fun onBindViewHolder(
        holder: AttachmentViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val attachmentHolder = holder
        // An empty payload list means a full rebind, for example on first display or after a
        // change posted without a payload.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when {
                    // Any payload other than 1 or 2 is ignored, so the row keeps whatever it
                    // showed.
                    payload == 1 -> {
                        attachmentHolder.binding.progressButton.setSuccess()
                    }
                    payload == 2 -> {
                        attachmentHolder.binding.progressButton.setError()
                    }
                }
            }
        } else {
            bindAttachment(attachmentHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: DownloadBindingBase =
            DownloadBindingBase.inflate(
                layoutInflater, parent, false
            )

        return AttachmentViewHolder(
            binding,
            listener
        )
    }

    private fun bindAttachment(holder: AttachmentViewHolder, position: Int) {
        // A null item is a position whose page is not loaded yet; the holder is left untouched
        // until the item arrives.
        val attachment = getItem(position) ?: return
        val attachmentLayoutBinding = holder.binding as AttachmentDownloadBinding
        attachmentLayoutBinding.state = attachment

        // Resetting here keeps a recycled row from showing another attachment's success or error
        // state.
        holder.binding.progressButton.setInitial()

        holder.binding.root.setOnClickListener { holder.listener.onAttachmentOpen(attachment) }

        holder.binding.progressButton.setInitLoadingClick {
            holder.listener.onAttachmentDownload(attachment)
        }
    }

    fun markAsDownloaded(url: String) {
        // Only the first row with a matching url is updated; an unknown url (index -1) or a
        // missing list returns without a change.
        val index = currentList?.indexOfFirst { it.url == url }?.takeIf { it >= 0 } ?: return
        notifyItemChanged(index, 1)
    }

    fun markAsFailed(url: String) {
        val index = currentList?.indexOfFirst { it.url == url }?.takeIf { it >= 0 } ?: return
        notifyItemChanged(index, 2)
    }

    companion object {
        private val DIFF_CALLBACK = MultiItemDiffCallback(11) as DiffUtil.ItemCallback<Attachment2>
    }
}
