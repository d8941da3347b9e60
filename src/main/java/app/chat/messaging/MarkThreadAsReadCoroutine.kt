/*
 * Marks a thread as read on the server, then records the current time as the thread's last-read
 * time in the local DAO.
 */
package app.chat.messaging

import com.branelor.chat.provider.repository.remote.models.MarkMessageAsReadRequestDTO

class MarkThreadAsReadCoroutine(
    private val repository: ChatThreadRepository,
    private val threadId: String
) {
    suspend operator fun invoke() {
        repository.api.markMessageAsRead(
            MarkMessageAsReadRequestDTO(
                chatThreadId = threadId
            )
        )
        // This runs only if the API call returns without throwing, so a failed request leaves the
        // local timestamp unchanged.
        repository.messagesThreadDao.updateLastMessageReadAt(
            System.currentTimeMillis(),
            threadId
        )
    }
}
