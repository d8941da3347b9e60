/*
 * Routes a single callback argument by the mode fixed at construction. Modes 0 and 1 read it as a
 * URL and add a link attachment to the dialog's view model. Modes 2 to 4 and any other unlisted
 * mode read it as a nullable busy flag and adjust the dialog buttons. Mode 5 reads it as a string
 * resource id, shows it in a snackbar, copies the view model's messages into the title and makes
 * the dialog cancelable again. The cast in invoke must match the mode, or a ClassCastException is
 * thrown.
 */
package app.attachments3

import app.ui.showSnackbarResource
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.ruralvista.R

class AttachmentsDialogCallback(private val dialog: AttachmentsBottomSheetDialog, private val mode: Int) : Function1<Any?, Unit> {
    // Modes 0 and 1: openUrl
    private fun openUrl(url: String) {
        dialog.viewModel.addLink(LinkAttachment(url))
    }

    // Modes 2, 3, 4 and every mode above 5: updateButtons(isBusy)
    private fun updateButtons(isBusy: Boolean?) {
        when (mode) {
            // Mode 2 only dismisses when the flag is true. The !! makes a null flag throw a
            // NullPointerException here and in modes 3 and 4.
            2 -> if (isBusy!!) dialog.dismiss()
            3 -> {
                dialog.binding.removeButton.isEnabled = !isBusy!!
                dialog.binding.retryButton.isEnabled = !isBusy
            }
            4 -> {
                dialog.binding.cancelButton.isEnabled = !isBusy!!
                dialog.binding.saveButton.isEnabled = !isBusy
            }
            else -> {
                // Any emitted value disables the controls and shows the loading text
                if (isBusy != null) {
                    dialog.binding.cancelButton.isEnabled = false
                    dialog.binding.saveButton.isEnabled = false
                    dialog.binding.confirmButton.isEnabled = false
                    dialog.binding.downloadButton.isEnabled = false
                    dialog.binding.removeButton.isEnabled = false
                    dialog.binding.retryButton.isEnabled = false
                    // Nothing in this method enables these controls again.
                    dialog.binding.titleView.text = dialog.requireContext().getString(R.string.loading_text)
                }
            }
        }
    }

    @Override
    override fun invoke(p1: Any?) {
        when (mode) {
            // A non-String argument throws a ClassCastException before openUrl runs.
            0, 1 -> openUrl(p1 as String)
            2, 3, 4 -> updateButtons(p1 as Boolean?)
            5 -> {
                val message = p1 as Int?
                dialog.binding.titleView.text = dialog.viewModel.messages.value
                // The snackbar is skipped when the dialog has no window yet, but the title and the
                // cancelable flag are still updated.
                dialog.dialog?.window?.decorView?.let {
                    it.showSnackbarResource(
                        message!!,
                        true)
                }
                dialog.isCancelable = true
            }
            else -> updateButtons(p1 as Boolean?)
        }
    }
}
