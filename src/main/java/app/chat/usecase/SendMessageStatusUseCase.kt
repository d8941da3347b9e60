/*
 * Resends an existing message and records the result by saving a copy with status 3 on success or
 * status 2 otherwise.
 */
package app.chat.usecase

import app.core.SuccessUiState
import app.chat.messaging.ChatThreadRepository
import com.branelor.chat.provider.domain.models.Message

suspend fun ResendMessageUseCase.sendMessageStatus(
    message: Message,
    shouldNotify: Boolean
): SuccessMarker {
    // Unlike sendMessageAndRecordStatus, this does not insert the message before sending, so the
    // stored copy keeps its previous status until the send returns.
    val messagesThreadRepository = messagesThreadRepository as ChatThreadRepository
    return when (val sendMessageStatus =
        messagesThreadRepository.sendMessage(message, shouldNotify)) {
        is SuccessUiState -> {
            messagesThreadRepository.insertMessage(message.copy(status = 3))
            SuccessState.INSTANCE
        }

        else -> {
            messagesThreadRepository.insertMessage(message.copy(status = 2))
            ErrorResult()
        }
    }
}
