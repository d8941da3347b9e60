package app.chat2

/*
 * E4 from the thread screen: a failed message tapped opens its options sheet, whose resend sends it again.
 * MessagesThreadEventHandler is kept out (its other cases reach the fragment's private adapter and arguments and the
 * paging loader MessagesThreadLoader); its failed-message case stands in below as a function of the same name, until it
 * comes in: whoever brings it in deletes that function and keeps the rest of this file.
 */

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.chat.ui.MessageFailedBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.launch

/**
 * The view model's [OpenFailedMessageOptions] (a tap on a message whose sending failed) reaches the thread's event
 * handler as [MessageActionRequested], as ThreadSourceCoroutine hands it on, while the thread shows.
 */
fun MessagesThreadFragment.observeFailedMessages() {
    val viewModel = threadViewModel
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.detailEvents.collect { event ->
                if (event is OpenFailedMessageOptions) MessagesThreadEventHandler(MessageActionRequested(event.message))
            }
        }
    }
}

/** Stands in for MessagesThreadEventHandler's [MessageActionRequested] case: the failed message's options sheet. */
suspend fun MessagesThreadFragment.MessagesThreadEventHandler(event: ChatActionState) {
    when (event) {
        is MessageActionRequested -> {
            val onResendMessageSelected: () -> Unit = {
                threadViewModel.retryMessage(event.message)
            }
            val messageFailedBottomSheetDialog = MessageFailedBottomSheetDialog()
            messageFailedBottomSheetDialog.onResendMessageSelected = onResendMessageSelected
            messageFailedBottomSheetDialog.show(childFragmentManager, MessageFailedBottomSheetDialog::class.simpleName)
        }
        else -> Unit
    }
}

/** Sends the failed [message] again (the handler's name for [MessagesThreadViewModel.resendMessage]). */
fun MessagesThreadViewModel.retryMessage(message: MessageUI) = resendMessage(message)

/** The sheet's resend action, as the handler and MessageFailedClickListener name it: its [confirmListener]. */
var MessageFailedBottomSheetDialog.onResendMessageSelected: () -> Unit
    get() = confirmListener ?: {}
    set(value) {
        confirmListener = value
    }

/** The sheet's delete action, as the handler and MessageFailedClickListener name it: its [cancelListener]. */
var MessageFailedBottomSheetDialog.onDeleteMessageSelected: () -> Unit
    get() = cancelListener ?: {}
    set(value) {
        cancelListener = value
    }
