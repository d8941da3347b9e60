/*
 * Emits to currentThread a copy of the given thread without the participants whose participantId
 * equals roomInfo.userId; the passed thread is left unchanged.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.ThreadUI

internal class RemoveSelfFromParticipants(
    private val viewModel: MessagesThreadViewModel,
    private val thread: ThreadUI
) {
    suspend fun run() {
        viewModel.currentThread.emit(
            thread.copy(
                participants = thread.participants.filter {
                    it.participantId != viewModel.roomInfo.userId
                }
            )
        )
    }
}
