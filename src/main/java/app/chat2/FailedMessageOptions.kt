package app.chat2

/*
 * The thread screen's events, through MessagesThreadEventHandler: a failed message tapped opens its options sheet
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
 * What the view model's event cases send on its [MessagesThreadViewModel.eventChannel] (a failed message's options, a
 * report asked for, a translation and the original again, a message's details, the banners) reaches the thread's
 * event handler while the thread shows.
 */
fun MessagesThreadFragment.observeThreadEvents() {
    val viewModel = threadViewModel
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.eventChannel.collect { MessagesThreadEventHandler(it) }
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
