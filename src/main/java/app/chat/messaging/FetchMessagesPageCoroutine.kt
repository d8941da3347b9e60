/*
 * Calls api.getChatThreads with the thread id as pageToken and the page number as pageSize.
 */
package app.chat.messaging

class FetchMessagesPageCoroutine(
    private val repository: ChatRealtimeManager,
    private val threadId: String,
    private val page: Int
) {
    suspend operator fun invoke() =
        repository.api.getChatThreads(
            pageToken = threadId,
            pageSize = page
        )
}
