/*
 * Emits a ShowErrorMessage wrapping the given message onto the view model's messageFlow.
 */
package app.attachments3

import com.branelor.attachments.AttachmentsDialogViewModel

suspend fun emitErrorMessage(model: AttachmentsDialogViewModel, message: Int) {
    model.messageFlow.emit(ShowErrorMessage(message))
}
