package adapters

import app.attachments.AttachmentActionListener
import app.attachments.AttachmentListener
import attachments.AttachmentUI as Attachment2
import com.branelor.chat.ui.models.MessageUI

/**
 * What a message's attachment rows tell the thread screen: an attachment's options button opens its options sheet
 * (the sent-message button with the sender's own options), the rest goes to the screen as it is.
 */
class MessageAttachmentActions(private val screen: AttachmentListener) : AttachmentActionListener {
    override fun onAttachmentDownload(attachment: Attachment2) = screen.onAttachmentDownload(attachment)

    override fun onMessageAttachmentClick(message: MessageUI, attachment: Attachment2, showPopup: Boolean) =
        screen.showAttachmentOptions(message, attachment, showPopup)

    override fun onAttachmentRemove(attachment: Attachment2) = screen.onAttachmentRemove(attachment)

    override fun onAttachmentPreview(attachment: Attachment2) = screen.onAttachmentPreview(attachment)

    override fun onAttachmentOpen(attachment: Attachment2) = screen.onAttachmentOpen(attachment)
}
