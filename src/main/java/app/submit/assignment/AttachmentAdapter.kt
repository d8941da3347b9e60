/*
 * Shows attachment rows in a RecyclerView. Each row's binding gets the SubmitAssignmentViewModel,
 * and its delete button is wired through ViewClickDispatcher.
 */
package app.submit.assignment

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.submission.binding.AttachmentItemBinding
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import news.ui.NewsDiffCallback
import app.main.menu.ViewClickDispatcher
import android.view.ViewGroup
import attachments.AttachmentUI as Attachment2

class AttachmentAdapter(
    private val viewModel: SubmitAssignmentViewModel,
) : LifecycleListAdapter(DIFF_CALLBACK) {

    override fun createHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view model is set once at creation because it is the same for every row.
        val binding = AttachmentItemBinding.inflate(inflater, parent, false).apply {
            viewModel = this@AttachmentAdapter.viewModel
        }

        return AttachmentViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AttachmentViewHolder
        val attachment = getItem(position) as Attachment2

        // Attachment and position are set on every bind because a recycled holder may show another
        // row.
        holder.binding.setAttachment(attachment)
        holder.binding.setPosition(position)
        // The listener is replaced on each bind so a click carries the current holder and
        // attachment.
        holder.binding.deleteButton.setOnClickListener(
            ViewClickDispatcher(25, holder, attachment)
        )
    }

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback(13)
    }
}
