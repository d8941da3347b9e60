package app.attachments3

import com.branelor.attachments.AttachmentsBottomSheetDialog

/** The sheet's option buttons, turned off while a picked file uploads. */
fun AttachmentsBottomSheetDialog.setButtonsEnabled(enabled: Boolean) {
    with(binding) {
        listOf(saveButton, cancelButton, confirmButton, downloadButton, removeButton, retryButton).forEach {
            it.isEnabled = enabled
        }
    }
}
