/*
 * Emits the shared max participants alert state on the view model's event channel.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun MessagesThreadViewModel.emitMaxParticipantsAlert() {
    eventChannel.emit(ShowMaxParticipantsAlertState.instance)
}
