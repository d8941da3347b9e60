package com.branelor.chat.ui

/** What the messages list screen is asked to do, as its fragment handles it. */
sealed class MessagesListUiState {
    object Default : MessagesListUiState()

    data class ShowToast(val message: String) : MessagesListUiState()

    object ScrollDown : MessagesListUiState()

    data class ShowDiscardPendingMessagesDialog(val pendingMessages: List<String>) : MessagesListUiState()

    data class ShowDiscardFilesDialog(val pendingFiles: List<String>) : MessagesListUiState()

    object OnNewMessageReceived : MessagesListUiState()

    object Finish : MessagesListUiState()

    object ShowReplyRecipientError : MessagesListUiState()
}
