package app.attachments3

import com.branelor.attachments.AttachmentsDialogViewModel

suspend fun submitLinkJob(model: AttachmentsDialogViewModel, index: Int) {
    model.messageFlow.emit(ShowSuccessMessage(index))
}
