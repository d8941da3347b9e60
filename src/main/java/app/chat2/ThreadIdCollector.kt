package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun threadIdCollector(model: MessagesThreadViewModel, sessionSource: MessageDetailEvent) {
    model.eventChannel.emit(MessageIdAction(messageId = (sessionSource as ShowOriginalText).message.id))
}
