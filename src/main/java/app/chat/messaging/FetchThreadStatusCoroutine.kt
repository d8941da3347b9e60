/*
 * Calls api.removeMessageFlag with the thread id as messageFlagId and returns its result.
 */
package app.chat.messaging

class FetchThreadStatusCoroutine(
    private val repository: ChatThreadRepository,
    private val threadId: String
) {
    suspend operator fun invoke() =
        repository.api.removeMessageFlag(
            messageFlagId = threadId
        )
}
