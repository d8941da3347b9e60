/*
 * Holds the owning adapter beside the row binding so bind code can hand it to click listeners.
 */
package app.attachments

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DownloadButtonBindingBase

class DocumentAttachmentViewHolder(
    val adapter: DocumentAttachmentAdapter,
    val binding: DownloadButtonBindingBase
) : RecyclerView.ViewHolder(binding.root)
