package app.submit.assignment

import app.list.LifecycleViewHolder
import app.submission.binding.AttachmentItemBinding

class AttachmentViewHolder(val binding: AttachmentItemBinding) :
    LifecycleViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
