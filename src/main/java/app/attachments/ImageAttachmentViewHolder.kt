/*
 * Keeps the owning adapter with the row binding so bind code can give it to click listeners.
 */
package app.attachments

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AttachmentItemBaseBinding

class ImageAttachmentViewHolder(
    val adapter: ImageAttachmentAdapter,
    val binding: AttachmentItemBaseBinding
) : RecyclerView.ViewHolder(binding.root)
