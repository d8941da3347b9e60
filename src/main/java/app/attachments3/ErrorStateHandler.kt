package app.attachments3

import com.branelor.attachments.AttachmentsBottomSheetDialog
import app.ui.AppUtils

class ErrorStateHandler(private val dialog: AttachmentsBottomSheetDialog) {
    fun handle(result: AttachmentsMessage) {
        if (result is ShowSuccessMessage) {
            dialog.activity?.window?.decorView?.let {
                AppUtils.showSnackbarResourceDefault(it, result.message, false, 14)
            }
            dialog.binding.titleView.text = dialog.viewModel.messages.value
            dialog.isCancelable = true
            dialog.dismiss()
        } else if (result is ShowErrorMessage) {
            dialog.activity?.window?.decorView?.let {
                AppUtils.showSnackbarResourceDefault(it, result.message, true, 12)
            }
            dialog.isCancelable = true
            val string: String = dialog.requireContext().getString(result.message)
            dialog.viewModel.messageEvent.value = string
            dialog.dismiss()
        }
    }
}
