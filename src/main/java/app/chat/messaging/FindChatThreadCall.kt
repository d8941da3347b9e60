/*
 * Asks the chat api to find an existing thread. It sends threadId as the classId, userId as the
 * clientId and the member ids as participantIds, and returns the api's response.
 */
package app.chat.messaging

import com.branelor.chat.provider.repository.remote.models.FindChatThreadRequestBodyDTO

internal class FindChatThreadCall(
    private val repository: ChatThreadRepository,
    private val threadId: String,
    private val userId: String,
    private val participantIds: List<String>
) {
    suspend operator fun invoke() = with(receiver = repository) {
        return@with api.findChatThread(
            body = FindChatThreadRequestBodyDTO(
                classId = threadId,
                clientId = userId,
                participantIds = participantIds
            )
        )
    }
}
