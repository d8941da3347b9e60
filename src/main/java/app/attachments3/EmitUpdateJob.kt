package app.attachments3

import com.branelor.attachments.AttachmentsDialogViewModel

suspend fun emitUpdateJob(model: AttachmentsDialogViewModel, index: Int) {
    model.messageFlow.emit(ShowErrorMessage(index))
}
