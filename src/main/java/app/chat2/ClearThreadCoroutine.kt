/*
 * Emits the shared ShowFailedNotificationState instance on the view model's event channel; the
 * scope argument is unused.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import kotlinx.coroutines.CoroutineScope

class ClearThreadCoroutine(
    val model: MessagesThreadViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sendChannel = this.model.eventChannel
        sendChannel.emit(ShowFailedNotificationState.instance)
    }
}
