package chatthread

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentListener

/** A sent message's attachment row (its list isn't built): a tap hands the attachment to [listener]. */
class MessageAttachmentViewHolder(val listener: AttachmentListener, binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
