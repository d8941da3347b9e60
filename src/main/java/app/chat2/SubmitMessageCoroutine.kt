/*
 * Casts the event to RemoveMessageFlag and emits a MessageAction for its message. Any other event
 * type throws ClassCastException.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import kotlinx.coroutines.CoroutineScope

class SubmitMessageCoroutine(
    val model: MessagesThreadViewModel,
    val event: MessageDetailEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sendChannel = this.model.eventChannel
        sendChannel.emit(MessageAction((this.event as RemoveMessageFlag).message))
    }
}
