/*
 * Holds an image row's binding and its adapter; AttachmentsAdapter fills the views directly.
 */
package app.chat.attachments

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MessageActionsBaseBinding

class ImageAttachmentViewHolder constructor(
    val adapter: AttachmentsAdapter,
    val binding: MessageActionsBaseBinding
) : RecyclerView.ViewHolder(binding.root)
