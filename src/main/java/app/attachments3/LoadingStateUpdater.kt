/*
 * Keeps the dialog buttons in line with the attachment limits. Reaching the attachments limit
 * disables cancel, confirm, save and download. Download is also disabled when the docs limit is
 * reached.
 */
package app.attachments3

import com.branelor.attachments.AttachmentsBottomSheetDialog

class LoadingStateUpdater(private val dialog: AttachmentsBottomSheetDialog) {
    fun update(state: AttachmentsUiState) {
        dialog.binding.cancelButton.isEnabled = !state.attachmentsLimitReached
        dialog.binding.confirmButton.isEnabled = !state.attachmentsLimitReached
        dialog.binding.downloadButton.isEnabled = !state.attachmentsLimitReached
        dialog.binding.saveButton.isEnabled = !state.attachmentsLimitReached
        // This overwrites the download assignment above, so only this combined check takes effect.
        dialog.binding.downloadButton.isEnabled = !state.attachmentsLimitReached && !state.docsLimitReached
    }
}
