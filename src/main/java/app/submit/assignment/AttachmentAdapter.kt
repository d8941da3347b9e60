package app.submit.assignment

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.list.LifecycleListAdapter
import app.submission.binding.AttachmentItemBinding
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import news.ui.NewsDiffCallback
import app.main.menu.ViewClickDispatcher

class AttachmentAdapter(
    private val viewModel: SubmitAssignmentViewModel,
) : LifecycleListAdapter<Attachment2, AttachmentViewHolder>(DIFF_CALLBACK) {

    override fun createHolder(parent: RecyclerView, viewType: Int): AttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AttachmentItemBinding.inflate(inflater, parent, false).apply {
            viewModel = this@AttachmentAdapter.viewModel
        }

        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = getItem(position)

        holder.binding.item = attachment
        holder.binding.setPosition(position)
        holder.binding.deleteButton.setOnClickListener(
            ViewClickDispatcher(25, holder, attachment)
        )
    }

    companion object {
        private val DIFF_CALLBACK = NewsDiffCallback(13)
    }
}
