package app.form

import attachments.AttachmentUI

/** A file-upload row's payload from the files the form's cache holds for it, with [message] shown when not blank. */
fun AttachmentsPayload(attachments: List<AttachmentUI>, message: String): AttachmentsPayload =
    AttachmentsPayload(attachments.toMutableList(), message)
