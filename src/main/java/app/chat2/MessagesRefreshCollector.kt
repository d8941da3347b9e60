package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun MessagesThreadViewModel.messagesRefreshCollector() {
    eventChannel.emit(ShowMaxParticipantsAlertState.instance)
}
