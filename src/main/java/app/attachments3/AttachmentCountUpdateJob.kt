package app.attachments3

import app.attachments.AttachmentType
import com.branelor.attachments.AttachmentsDialogViewModel
import com.branelor.attachments.provider.domain.Attachment

suspend fun attachmentCountUpdateJob(
    model: AttachmentsDialogViewModel,
    list: ArrayList<Attachment>?
) {
    val menuFlow = model.mutableUiState
    val value = model.uiState.value
    // Ten or more picked items reach the limit
    val limitReached = (list?.size ?: 0) >= 10
    val docsLimitReached = value.docsLimitReached
    menuFlow.emit(AttachmentsUiState(limitReached, docsLimitReached))
}

suspend fun documentCountUpdateJob(
    model: AttachmentsDialogViewModel,
    list: ArrayList<Attachment>?
) {
    val value = model.uiState.value
    // Every picked item that is not an image counts against the document limit
    val documents = list?.count { AttachmentType.findFileType(it.mime_type) != AttachmentType.IMAGE } ?: 0
    val docsLimitReached = documents >= model.documentLimit
    model.mutableUiState.emit(AttachmentsUiState(value.attachmentsLimitReached, docsLimitReached))
}
