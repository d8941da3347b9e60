/*
 * Lists the attachments of a submission draft through a diffing list adapter. Every holder is
 * bound to the one SubmitAssignmentViewModel. Rows change only by submitting whole lists:
 * submitNewList takes a copy of the draft's list, and removeItem submits the current rows minus
 * those with the removed attachment's id. The diff callback then works out which rows to add,
 * remove or redraw.
 */
package submit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.submission.binding.AttachmentItemBinding
import app.submit.assignment.AttachmentViewHolder
import attachments.AttachmentUI
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.submit.assignment.SubmitAssignmentViewModel

/** The attachments of the submission being written: each row shows its name and takes it off the draft. */
class SubmitAssignmentAdapter(
    private val viewModel: SubmitAssignmentViewModel,
) : LifecycleListAdapter(DIFF_CALLBACK) {

    override fun createHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // The binding's own viewModel variable is set too, so layout expressions can reach the
            // same view model the holder gets.
            viewModel = this@SubmitAssignmentAdapter.viewModel
        }
        return AttachmentViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AttachmentViewHolder
        val attachment = getItem(position) as Attachment
        // The row sees an AttachmentUI built from the attachment's id, file name, public URL and
        // MIME type, not the attachment itself.
        holder.binding.setAttachment(AttachmentUI(attachment.id, attachment.fileName, attachment.public_url, attachment.mime_type))
        // The listener is replaced on every bind, so a recycled row removes the attachment it
        // shows now, not the one it showed before.
        holder.binding.deleteButton.setOnClickListener { viewModel.removeAttachment(attachment) }
    }

    /** Shows [attachments], the draft's attachments now. */
    fun submitNewList(attachments: List<Attachment>?) = submitList(attachments.orEmpty().toList())

    /** Takes [attachment] off the rows. */
    fun removeItem(attachment: Attachment) = submitList(currentList.filter { (it as Attachment).id != attachment.id })

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            // Rows are matched by attachment id, so the same attachment keeps its row when the
            // list is resubmitted.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Attachment).id == (newItem as Attachment).id

            // A matched row is redrawn only when the two attachments are not equal by their
            // equals.
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
