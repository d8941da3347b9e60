/*
 * Requests one page of a thread's messages from the chat api, starting at pageToken (empty by
 * default), with the MESSAGES_FILTER_ATTACHMENTS filter and the IGNORE_LAST_MESSAGE_READ_AT update
 * values.
 */
package app.chat.messaging

internal class ChatMessagesCall(
    private val repository: ChatThreadRepository,
    private val chatThreadId: String,
    private val userId: String,
    private val pageToken: String = ""
) {
    suspend operator fun invoke() = with(receiver = repository) {
        return@with api.getChatThreadMessages(
            chatThreadId = chatThreadId,
            nextPageToken = pageToken,
            filter = "MESSAGES_FILTER_ATTACHMENTS",
            update = "IGNORE_LAST_MESSAGE_READ_AT"
        )
    }
}
