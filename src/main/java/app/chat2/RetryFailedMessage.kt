/*
 * Resends a message through the repository only when its status is 2; any other status does
 * nothing.
 */
package app.chat2

import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI

suspend fun MessagesThreadViewModel.retryFailedMessage(message: MessageUI) {
    if (message.status == 2)
        messagesThreadRepository.retryFailedMessage(messageMapper.toMessage(message))
}
