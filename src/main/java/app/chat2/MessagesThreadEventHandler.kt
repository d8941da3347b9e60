/*
 * Handles one ChatActionState for the messages thread fragment and picks its work by the event's
 * type. Translation events find the message's row in the adapter, change that item in place and
 * redraw only that row. Other events open a bottom sheet on the child fragment manager, show a
 * snackbar, send navigation through the view model, or start MessagesThreadLoader. Events that
 * match no branch are ignored.
 */
package app.chat2

import androidx.lifecycle.lifecycleScope
import app.core.isNotBlank
import app.ui.showSnackbarMessage
import app.ui.showSnackbarResource
import com.branelor.chat.ui.MessageFailedBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import kotlinx.coroutines.launch

public suspend fun MessagesThreadFragment.MessagesThreadEventHandler(event: ChatActionState) {

    when (event) {
        is MessageIdAction -> {

            val adapter = messagesThreadAdapter
            val messageId = event.messageId

            // Linear scan of the adapter's current list. It stops at the first id match, so if ids
            // repeat, the earliest position wins.
            val currentList: List<MessageUI?> = adapter.currentList
            val currentListIterator: Iterator<MessageUI?> = currentList.iterator()

            // Adapter position of the message, -1 when it is not in the list
            var foundIndex: Int = -1
            var currentListIndex: Int = 0

            while (true) {

                if (!currentListIterator.hasNext()) {

                    break
                } else {

                    val currentMessage: MessageUI? = currentListIterator.next()

                    val currentMessageId: String? = currentMessage?.let { it.id }

                    if (currentMessageId == messageId) {

                        foundIndex = currentListIndex
                        break
                    }
                    else {

                        currentListIndex++
                        continue
                    }
                }
            }

            var index: Int? = null

            if (foundIndex >= 0) {

                index = foundIndex
            }

            // If the id is not in the list, index stays null and the event does nothing.
            if (index != null) {

                // The item is read again by position and its id checked again before it is
                // changed.
                val item: MessageUI? = adapter.getItem(index)

                if (item != null && item.id == messageId) {

                    // Only the flag is cleared here. Any contentTranslation stays on the item, and
                    // notifyItemChanged rebinds the row so it draws from the new flag.
                    item.isTranslated = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
        is MessageContentAction -> {

            // The success snackbar is shown before the lookup, so it appears even when the message
            // is no longer in the list.
            binding.root.showSnackbarResource(R.string.success_translating_message, false)

            val adapter = messagesThreadAdapter
            val messageId = event.messageId
            val context = requireContext()
            val content = event.content

            val currentList: List<MessageUI?> = adapter.currentList
            val currentListIterator: Iterator<MessageUI?> = currentList.iterator()

            // Adapter position of the message, -1 when it is not in the list
            var foundIndex: Int = -1
            var currentListIndex: Int = 0

            while (true) {

                if (!currentListIterator.hasNext()) {

                    break
                }
                else {

                    val currentMessage: MessageUI? = currentListIterator.next()

                    val currentMessageId: String? = currentMessage?.let { it.id }

                    if (currentMessageId == messageId) {

                        foundIndex = currentListIndex
                        break
                    }
                    else {

                        currentListIndex++
                        continue
                    }
                }
            }

            var index: Int? = null

            if (foundIndex >= 0) {

                index = foundIndex
            }

            if (index != null) {

                val item: MessageUI? = adapter.getItem(index)

                if (item != null && item.id == messageId) {

                    // Falls back to the "translating" placeholder while no content is available
                    val translation: String? = content.takeIf { it.isNotBlank() }

                    val translatingMessage = context.getString(R.string.translating_message)

                    item.contentTranslation = translation ?: translatingMessage

                    // The text is set before the flag, so the rebind from notifyItemChanged sees
                    // both values together.
                    item.isTranslated = true
                    adapter.notifyItemChanged(index)
                }
            }
        }
        is MessageActionRequested -> {

            val fragmentManager = childFragmentManager

            // Both callbacks capture event.message, so the dialog deletes or retries the message
            // that opened it.
            val onDeleteMessageSelected: () -> Unit = {

                threadViewModel.deleteMessage(event.message)
            }
            val onResendMessageSelected: () -> Unit = {

                threadViewModel.retryMessage(event.message)
            }

            val messageFailedBottomSheetDialog = MessageFailedBottomSheetDialog()

            messageFailedBottomSheetDialog.onDeleteMessageSelected = onDeleteMessageSelected
            messageFailedBottomSheetDialog.onResendMessageSelected = onResendMessageSelected

            // The dialog is tagged with its class's simple name and attached to
            // childFragmentManager, so it belongs to this fragment.
            messageFailedBottomSheetDialog.show(fragmentManager, MessageFailedBottomSheetDialog::class.simpleName)

        }
        is MessageAction -> {

            val fragmentManager = childFragmentManager

            val message = event.message

            val threadViewModel = threadViewModel

            val removeMessageFlagBottomSheetDialog = RemoveMessageFlagBottomSheetDialog()

            // The dialog gets the message and the view model through its properties before show,
            // so it can work on its own.
            removeMessageFlagBottomSheetDialog.message = message

            removeMessageFlagBottomSheetDialog.viewModel = threadViewModel

            removeMessageFlagBottomSheetDialog.show(fragmentManager, RemoveMessageFlagBottomSheetDialog::class.simpleName)
        }
        is MessageReportRequested -> {

            val threadViewModel = threadViewModel
            val message = event.message
            val thread = navArgs.thread

            // The report destination takes the message and the thread from this fragment's nav
            // args. Navigation goes through the view model, not straight through a nav controller.
            val reportDirections = ActionMessagesThreadToReportMessage(message, thread)

            threadViewModel.navigate(reportDirections)
        }
        is ShowFailedNotificationState -> {

            binding.root.showSnackbarMessage(getString(R.string.error_banner_content), true)

        }
        is ShowMaxParticipantsAlertState -> {

            binding.root.showSnackbarMessage(getString(R.string.max_chat_participants_reached), true)

        }
        is MessageSelected -> {

            val threadViewModel = threadViewModel
            val message = event.message
            val thread = navArgs.thread

            // The details destination is built the same way as the report one, from the message
            // and navArgs.thread.
            val detailsDirections = ActionMessageToDetails(message, thread)

            threadViewModel.navigate(detailsDirections)
        }
        is FetchMessagesState -> {

            val lifecycleOwner = viewLifecycleOwner
            // The loader runs in the view lifecycle's scope, so it is cancelled when the
            // fragment's view is destroyed. Because it is launched, this handler returns without
            // waiting for it.
            lifecycleOwner.lifecycleScope.launch {
                MessagesThreadLoader(this@MessagesThreadEventHandler)
            }
        }
        else -> {

        }
    }
}
