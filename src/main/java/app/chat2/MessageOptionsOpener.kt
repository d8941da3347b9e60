package app.chat2

import app.ui.showSnackbarMessage
import com.branelor.chat.ui.MessageOptionAction
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.ruralvista.R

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
        MessageOptionAction.SHOW_DETAILS -> viewModel.handleAction(MessageDetails(message))
        MessageOptionAction.TRANSLATE_TEXT -> viewModel.handleAction(TranslateMessage(message.id))
        MessageOptionAction.SHOW_ORIGINAL -> viewModel.handleAction(ShowOriginalText(message))
        MessageOptionAction.ASK_REPORT_MESSAGE -> viewModel.flagMessage(message)
        MessageOptionAction.ALREADY_REPORTED_MESSAGE ->
            binding.root.showSnackbarMessage(getString(R.string.text_message_already_reported), true)
        MessageOptionAction.MANAGE_FLAG -> viewModel.handleAction(RemoveMessageFlag(message))
        else -> Unit
    }
}

/** A report withdrawn, or not, is told. */
fun MessagesThreadFragment.observeMessageReports() {
    val viewModel = threadViewModel
    viewModel.unflagMessage.observe(viewLifecycleOwner) { result ->
        when (result) {
            is ReportSuccess -> binding.root.showSnackbarMessage(getString(R.string.flag_successfully_removed), false)
            ErrorState.instance -> binding.root.showSnackbarMessage(getString(R.string.flag_fail_removed), true)
            else -> Unit
        }
    }
}
