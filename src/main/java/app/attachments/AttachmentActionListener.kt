package app.attachments

import attachments.AttachmentUI as Attachment2
import com.branelor.chat.ui.models.MessageUI

/** Told what the user does with an attachment shown in a chat list (a message's, or a draft's in the sender box). */
interface AttachmentActionListener {
    fun onAttachmentDownload(attachment: Attachment2)

    fun onMessageAttachmentClick(message: MessageUI, attachment: Attachment2, showPopup: Boolean)

    fun onAttachmentRemove(attachment: Attachment2)

    fun onAttachmentPreview(attachment: Attachment2)

    fun onAttachmentOpen(attachment: Attachment2)
}
