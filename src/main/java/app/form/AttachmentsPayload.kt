/*
 * Pairs a list of attachment UI items with an error message.
 */
package app.form

data class AttachmentsPayload(val attachments: MutableList<attachments.AttachmentUI>, val errorMessage: String)
