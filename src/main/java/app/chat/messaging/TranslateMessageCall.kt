/*
 * Asks the chat api to translate one message into targetLanguage, passing the message id both in
 * the call and in the request body, and returns the api's response.
 */
package app.chat.messaging

import com.branelor.chat.provider.repository.remote.models.TranslateMessageRequestDTO

internal class TranslateMessageCall(
    private val repository: ChatThreadRepository,
    private val messageId: String,
    private val targetLanguage: String
) {
    suspend operator fun invoke() = with(receiver = repository) {
        return@with api.translateMessage(
            messageId = messageId,
            body = TranslateMessageRequestDTO(
                messageId = messageId,
                targetLanguage = targetLanguage
            )
        )
    }
}
