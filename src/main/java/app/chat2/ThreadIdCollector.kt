/*
 * Emits a MessageIdAction with the message id; the event must be a ShowOriginalText, or the cast
 * throws.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun emitShowOriginal(model: MessagesThreadViewModel, event: MessageDetailEvent) {
    model.eventChannel.emit(MessageIdAction(messageId = (event as ShowOriginalText).message.id))
}
