/*
 * Row holder that keeps its generated binding and a reference to the owning adapter.
 */
package app.attachments.list

import androidx.recyclerview.widget.RecyclerView
import app.attachments.binding.AttachmentItemBinding

class AttachmentViewHolder(
    val adapter: AttachmentListAdapter,
    val binding: AttachmentItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    var label = ""
}
