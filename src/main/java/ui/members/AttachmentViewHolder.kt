/*
 * Carries an attachment row's binding and the listener that the adapter's bind step uses for open
 * and download taps.
 */
package ui.members

import app.attachments.AttachmentActionListener
import app.databinding2.DownloadBindingBase
import app.list.LifecycleViewHolder

class AttachmentViewHolder(
    val binding: DownloadBindingBase,
    val listener: AttachmentActionListener
) : LifecycleViewHolder(binding) {
    companion object {
        const val ATTACHMENT_VIEW_TYPE = 0
    }
}
