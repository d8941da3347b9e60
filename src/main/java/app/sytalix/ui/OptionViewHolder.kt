/*
 * Holds an attachment row's binding and its AttachmentListAdapter, with no binding logic of its
 * own.
 */
package app.sytalix.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding3.AttachmentItemBinding

class OptionViewHolder(
    val adapter: AttachmentListAdapter,
    val binding: AttachmentItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
