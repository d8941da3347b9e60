package app.ui

import android.app.Dialog

/** Takes a screen's loading dialog down (a chat screen's failed download, `ErrorMessageHandler`). */
class LoadingDialogManager {
    fun dismiss(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
