/*
 * Reports a message to the chat api. The message id goes in both the call and the body, the reason
 * string fills both reasonType and reason, and additionalInfo is sent alongside.
 */
package app.chat.messaging

import com.branelor.chat.provider.repository.remote.models.FlagMessageApiDTO

internal class FlagMessageCall(
    private val repository: ChatThreadRepository,
    private val messageId: String,
    private val userId: String?,
    private val reason: String,
    private val additionalInfo: String
) {
    suspend operator fun invoke() = with(receiver = repository) {
        return@with api.flagMessage(
            messageId = messageId,
            body = FlagMessageApiDTO(
                messageId = messageId,
                reasonType = reason,
                reason = reason,
                additionalInfo = additionalInfo
            )
        )
    }
}
