package app.chat.attachments

import app.chat2.ErrorMessageHandler
import app.databinding2.AttachmentsToolbarBaseBinding
import app.ui.showSnackbarMessage
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.ruralvista.R

class ShowDownloadSuccessCoroutine(val state: MessageErrorCallback, val url: String, completion: jr.d_2?) : lr.h_2(2, completion), rr.p_2 {
    override fun h(value: Any?, completion: jr.d_2?): jr.d_2 = ShowDownloadSuccessCoroutine(state, url, completion)
    override fun invoke(p1: Any?, p2: Any?): Any? = (h(p1, p2 as jr.d_2) as ShowDownloadSuccessCoroutine).k(Unit)

    override fun k(value: Any?): Any? {
        kotlin.ResultKt.throwOnFailure(value)
        with(state as ErrorMessageHandler) {
            when (kind) {
                0 -> {
                    val fragment = fragment as MessagesThreadFragment
                    val binding = MessagesThreadFragment.getBinding(fragment)
                    binding.root.showSnackbarMessage(fragment.w().getString(R.string.download_successful), false)
                }
                1 -> {
                    val fragment = fragment as MessagesThreadAttachmentsFragment
                    fragment.adapter.markDownloaded(url)
                    val binding = fragment.requireBinding() as AttachmentsToolbarBaseBinding
                    binding.root.showSnackbarMessage(fragment.w().getString(R.string.download_successful), false)
                }
                else -> {
                    val fragment = fragment as ThreadInfoFragment
                    fragment.threadAdapter.markDownloaded(url)
                    fragment.binding!!.root.showSnackbarMessage(fragment.w().getString(R.string.download_successful), false)
                }
            }
        }
        return Unit
    }
}
