package app.chat2

/*
 * E4 and E14 on the thread screen, through MessagesThreadEventHandler: a failed message tapped opens its options sheet
 * (resend sends it again, delete removes it), and a message translated from its options shows its translation (and
 * its original again). Below are what the handler calls under names the written classes don't have.
 */

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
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

/**
 * The view model's translations ([MessageContentAction]) reach the thread's event handler while the thread shows, and
 * a message's "show original" ([ShowOriginalText]) reaches it as [MessageIdAction].
 */
fun MessagesThreadFragment.observeTranslations() {
    val viewModel = threadViewModel
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { viewModel.messageContentActions.collect { MessagesThreadEventHandler(it) } }
            viewModel.detailEvents.collect { if (it is ShowOriginalText) MessagesThreadEventHandler(MessageIdAction(it.message.id)) }
        }
    }
}

/** The handler's [FetchMessagesState]: the thread's messages are read from the backend again. */
fun MessagesThreadLoader(fragment: MessagesThreadFragment) = fragment.threadViewModel.refresh()

/** Removes the failed [message] from the thread (it was never sent, so only the stored copy goes). */
fun MessagesThreadViewModel.deleteMessage(message: MessageUI) {
    viewModelScope.launch(dispatchers.io) { repository.messagesThreadDao.deleteMessage(message.deliveryId) }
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
