/*
 * Runs on the main dispatcher after a download finishes and shows a download-successful snackbar
 * in the screen that started it. The callback is cast to ErrorMessageHandler, and its kind picks
 * the fragment type: 0 is the message thread, 1 is the thread attachments list, and anything else
 * is thread info.
 */
package app.chat.attachments

import app.chat2.ErrorMessageHandler
import app.databinding2.AttachmentsToolbarBaseBinding
import app.ui.showSnackbarMessage
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.ruralvista.R
import kotlinx.coroutines.CoroutineScope

class ShowDownloadSuccessCoroutine(val state: MessageErrorCallback, val url: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(state as ErrorMessageHandler) {
            when (kind) {
                0 -> {
                    val fragment = fragment as MessagesThreadFragment
                    val binding = MessagesThreadFragment.getBinding(fragment)
                    binding.root.showSnackbarMessage(fragment.requireContext().getString(R.string.download_successful), false)
                }
                1 -> {
                    val fragment = fragment as MessagesThreadAttachmentsFragment
                    // The attachments list and thread info both mark the URL as downloaded in
                    // their adapter before the snackbar; the message thread only shows the
                    // snackbar.
                    fragment.adapter.markAsDownloaded(url)
                    val binding = fragment.requireBinding() as AttachmentsToolbarBaseBinding
                    binding.root.showSnackbarMessage(fragment.requireContext().getString(R.string.download_successful), false)
                }
                else -> {
                    val fragment = fragment as ThreadInfoFragment
                    fragment.threadAdapter.markAsDownloaded(url)
                    fragment.binding!!.root.showSnackbarMessage(fragment.requireContext().getString(R.string.download_successful), false)
                }
            }
        }
    }
}
