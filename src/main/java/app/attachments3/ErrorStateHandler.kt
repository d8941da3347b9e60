/*
 * Closes the dialog once an attachment operation finishes. A success shows a non-error snackbar,
 * copies the view model's messages into the title and dismisses. An error shows an error snackbar,
 * publishes the resolved text to messageEvent and dismisses. Any other AttachmentsMessage is
 * ignored.
 */
package app.attachments3

import com.branelor.attachments.AttachmentsBottomSheetDialog
import app.ui.showSnackbarResource

class ErrorStateHandler(private val dialog: AttachmentsBottomSheetDialog) {
    fun handle(result: AttachmentsMessage) {
        if (result is ShowSuccessMessage) {
            dialog.activity?.window?.decorView?.let {
                it.showSnackbarResource(result.message, false)
            }
            dialog.binding.titleView.text = dialog.viewModel.messages.value
            dialog.isCancelable = true
            dialog.dismiss()
        } else if (result is ShowErrorMessage) {
            dialog.activity?.window?.decorView?.let {
                it.showSnackbarResource(result.message, true)
            }
            dialog.isCancelable = true
            // The text is resolved before dismiss, while the dialog still has its context.
            val string: String = dialog.requireContext().getString(result.message)
            dialog.viewModel.messageEvent.value = string
            dialog.dismiss()
        }
    }
}
