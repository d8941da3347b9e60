/*
 * Handles a click on an attachment's action view by calling the owning adapter's listener with the
 * adapter's message and this attachment.
 */
package app.chat.attachments

import android.view.View
import attachments.AttachmentUI as Attachment2

class AttachmentActionClickListener(val owner: AttachmentsAdapter, val attachment: Attachment2, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> owner.listener.onMessageAttachmentClick(owner.message, attachment, false)
            1 -> owner.listener.onMessageAttachmentClick(owner.message, attachment, false)
            2 -> owner.listener.onMessageAttachmentClick(owner.message, attachment, false)
            else -> owner.listener.onMessageAttachmentClick(owner.message, attachment, true)
        }
    }
}
