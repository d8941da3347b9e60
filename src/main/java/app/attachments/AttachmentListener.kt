package app.attachments

import attachments.AttachmentUI as Attachment2

/** The thread screen, as the sender box tells it what the user does: add an attachment, send, or act on a draft attachment. */
interface AttachmentListener {
    fun onAddAttachmentClick()

    fun onSendMessage(message: String)

    fun onAttachmentRemove(attachment: Attachment2)

    fun onAttachmentPreview(attachment: Attachment2)

    fun onAttachmentOpen(attachment: Attachment2)
}
