package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun threadFeedCollector(model: MessagesThreadViewModel, handler: MessageDetailEvent) {
    model.eventChannel.emit(MessageSelected(message = (handler as MessageDetails).message))
}
