/*
 * Requests a thread's messages with MESSAGES_FILTER_UNSPECIFIED. It sends the userId value as the
 * page token, since as lastMessageReadAt, and messageId (empty when null) as languageToTranslate.
 */
package app.chat.messaging

internal class UnspecifiedMessagesCall(
    private val repository: ChatThreadRepository,
    private val chatThreadId: String,
    private val userId: String,
    private val since: Long,
    private val messageId: String?
) {
    suspend operator fun invoke() = with(receiver = repository) {
        return@with api.getFilteredChatThreadMessages(
            chatThreadId = chatThreadId,
            nextPageToken = userId,
            filter = "MESSAGES_FILTER_UNSPECIFIED",
            update = "IGNORE_LAST_MESSAGE_READ_AT",
            lastMessageReadAt = since,
            languageToTranslate = messageId.orEmpty()
        )
    }
}
