/*
 * Saves a message, sends it, then saves it again with a status that records the outcome of the
 * send.
 */
package app.chat.usecase

import app.core.SuccessUiState
import app.chat.messaging.ChatThreadRepository
import com.branelor.chat.provider.domain.models.Message

suspend fun SendMessageUseCase.sendMessageAndRecordStatus(
    message: Message,
    shouldNotify: Boolean
): ResultMarker {
    val messagesThreadRepository = messagesThreadRepository as ChatThreadRepository
    // Inserted before sending, so the message is already stored with its incoming status even if
    // sendMessage throws.
    messagesThreadRepository.insertMessage(message)
    return when (val sendMessageStatus =
        messagesThreadRepository.sendMessage(message, shouldNotify)) {
        is SuccessUiState -> {
            // A success state writes status 3 and any other state writes status 2. The same
            // message is inserted again with only its status changed.
            messagesThreadRepository.insertMessage(message.copy(status = 3))
            SuccessResult.INSTANCE
        }

        else -> {
            messagesThreadRepository.insertMessage(message.copy(status = 2))
            SendMessageError()
        }
    }
}
