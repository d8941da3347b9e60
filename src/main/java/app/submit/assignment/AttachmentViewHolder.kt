/*
 * Pairs an attachment row's binding with the submit view model, which is exposed as listener.
 */
package app.submit.assignment

import app.list.LifecycleViewHolder
import app.submission.binding.AttachmentItemBinding
import com.branelor.submit.assignment.SubmitAssignmentViewModel

class AttachmentViewHolder(val binding: AttachmentItemBinding, val listener: SubmitAssignmentViewModel) :
    LifecycleViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
