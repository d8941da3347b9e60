/*
 * Emits a MessageSelected for the event's message; the event must be a MessageDetails, or the cast
 * throws.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun emitMessageSelected(model: MessagesThreadViewModel, event: MessageDetailEvent) {
    model.eventChannel.emit(MessageSelected(message = (event as MessageDetails).message))
}
