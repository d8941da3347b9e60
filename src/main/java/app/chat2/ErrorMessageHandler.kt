/*
 * Reports a message error as a snackbar with the shared error string on the fragment chosen by
 * kind: 0 is the message thread, 1 its attachments screen, and any other value the thread info
 * screen. The message text passed in is never shown. Every kind except 0 first dismisses that
 * fragment's loading dialog.
 */
package app.chat2

import androidx.fragment.app.Fragment
import app.chat.attachments.MessageErrorCallback
import app.ui.AppUtils
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.ruralvista.R

class ErrorMessageHandler(val kind: Int, val fragment: Fragment) :
    MessageErrorCallback {
    override fun onError(message: String) {
        when (kind) {
            0 -> {
                val view = MessagesThreadFragment.bindingOf(fragment as MessagesThreadFragment).root
                AppUtils.showSnackbar(view, R.string.error_message, true, 12)
            }
            1 -> {
                val attachmentsFragment = fragment as MessagesThreadAttachmentsFragment
                attachmentsFragment.loadingDialogManager.dismiss(attachmentsFragment.loadingDialog)
                val view = attachmentsFragment.binding.root
                AppUtils.showSnackbar(view, R.string.error_message, true, 12)
            }
            else -> {
                val threadInfoFragment = fragment as ThreadInfoFragment
                threadInfoFragment.loadingDialogManager.dismiss(threadInfoFragment.loadingDialog)
                // _binding is forced non-null, so an error that arrives after the view's binding
                // is cleared throws.
                val view = threadInfoFragment._binding!!.root
                AppUtils.showSnackbar(view, R.string.error_message, true, 12)
            }
        }
    }
}
