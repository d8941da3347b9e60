/*
 * Returns api.getChatThread for the given thread id, which FetchChatThreadCoroutine runs through
 * safeApiCall.
 */
package app.chat.messaging

class LoadThreadCoroutine(
    private val repository: ChatRealtimeManager,
    private val threadId: String
) {
    suspend operator fun invoke() =
        repository.api.getChatThread(
            threadId
        )
}
