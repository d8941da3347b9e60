package app.attachments

import attachments.AttachmentUI as Attachment2
import com.branelor.chat.ui.models.MessageUI

/** The thread screen, as the sender box tells it what the user does: add an attachment, send, or act on a draft attachment. */
interface AttachmentListener {
    fun onAddAttachmentClick()

    fun onSendMessage(message: String)

    /** The record icon at the end of the text field was tapped (shown only where voice messages are on). */
    fun onRecordAudioClick()

    fun onAttachmentRemove(attachment: Attachment2)

    fun onAttachmentPreview(attachment: Attachment2)

    fun onAttachmentOpen(attachment: Attachment2)

    /** And as the thread's messages tell it what the user does with a sent attachment, or with a draft's. */
    fun onAttachmentDownload(attachment: Attachment2)

    fun showAttachmentOptions(message: MessageUI, attachment: Attachment2, isAdmin: Boolean)

    fun removeFromThread(attachment: Attachment2)

    fun removeFromDrafts(attachment: Attachment2)

    fun openAttachment(attachment: Attachment2)
}
