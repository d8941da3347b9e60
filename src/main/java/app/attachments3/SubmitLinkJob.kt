/*
 * Emits a ShowSuccessMessage wrapping the given message onto the view model's messageFlow.
 */
package app.attachments3

import com.branelor.attachments.AttachmentsDialogViewModel

suspend fun emitSuccessMessage(model: AttachmentsDialogViewModel, message: Int) {
    model.messageFlow.emit(ShowSuccessMessage(message))
}
