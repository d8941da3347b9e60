/*
 * Forwards a document row click to the adapter's listener: action 0 opens the attachment, any
 * other value removes it.
 */
package app.attachments

import android.view.View
import attachments.AttachmentUI as Attachment2

class DocumentAttachmentClickListener(
    val adapter: DocumentAttachmentAdapter,
    val attachment: Attachment2,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> adapter.listener.onAttachmentOpen(attachment)
            else -> adapter.listener.onAttachmentRemove(attachment)
        }
    }
}
