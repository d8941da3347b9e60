package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.OnceValueHolder
import app.ui.showSnackbarMessage
import com.branelor.chat.ui.MessageOptionAction
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R
import kotlinx.coroutines.launch

// A message's options in the thread (E11): the sheet a long press on a message opens, and what its options do.

/**
 * Opens [message]'s options: its details for the user's own message; else translate, and (where the school has
 * flagged messages on) report it, see that it was reported, or withdraw the user's report.
 */
fun MessagesThreadFragment.showMessageOptions(message: MessageUI) {
    val user = threadViewModel.currentUser
    val dialog = MessageOptionsBottomSheetDialog()
    dialog.message = message
    dialog.isTranslated = message.isTranslated
    dialog.currentUserId = user.userId
    dialog.canReport = threadViewModel.flagManager.isEnabled("flagged_messages")
    // The sheet shows only the details for the user's own message.
    dialog.isTranslationAvailable = message.createdBy.userId == user.userId
    dialog.listener = { option ->
        dialog.dismiss()
        onMessageOption(message, option)
    }
    dialog.show(childFragmentManager, MessageOptionsBottomSheetDialog::class.simpleName)
}

private fun MessagesThreadFragment.onMessageOption(message: MessageUI, option: Any) {
    val viewModel = threadViewModel
    when (option) {
        MessageOptionAction.SHOW_DETAILS ->
            viewModel.navigationEvent.value = OnceValueHolder(ActionMessageToDetails(message, viewModel.thread.value))
        MessageOptionAction.TRANSLATE_TEXT -> viewModel.handleAction(TranslateMessage(message.id))
        MessageOptionAction.SHOW_ORIGINAL -> viewModel.handleAction(ShowOriginalText(message))
        MessageOptionAction.ASK_REPORT_MESSAGE -> viewModel.flagMessage(message)
        MessageOptionAction.ALREADY_REPORTED_MESSAGE ->
            binding.root.showSnackbarMessage(getString(R.string.text_message_already_reported), true)
        MessageOptionAction.MANAGE_FLAG -> showRemoveMessageFlag(message)
        else -> Unit
    }
}

/** The sheet that withdraws the user's report of [message] (E13); the thread tells how it went. */
private fun MessagesThreadFragment.showRemoveMessageFlag(message: MessageUI) {
    val dialog = RemoveMessageFlagBottomSheetDialog()
    dialog.message = message
    dialog.viewModel = threadViewModel
    dialog.show(childFragmentManager, RemoveMessageFlagBottomSheetDialog::class.simpleName)
}

/**
 * A message the user asks to report ([FlagMessageEvent]) opens the report screen, while the thread shows; a report
 * withdrawn, or not, is told.
 */
fun MessagesThreadFragment.observeMessageReports() {
    val viewModel = threadViewModel
    viewModel.unflagMessage.observe(viewLifecycleOwner) { result ->
        when (result) {
            is ReportSuccess -> binding.root.showSnackbarMessage(getString(R.string.flag_successfully_removed), false)
            ErrorState.instance -> binding.root.showSnackbarMessage(getString(R.string.flag_fail_removed), true)
            else -> Unit
        }
    }
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.detailEvents.collect { event ->
                if (event is FlagMessageEvent) {
                    viewModel.navigationEvent.value =
                        OnceValueHolder(ActionMessagesThreadToReportMessage(event.message, viewModel.thread.value))
                }
            }
        }
    }
}
