package app.chat.messaging

/** A message arrived on a thread's socket that the local thread doesn't hold yet: reloads the thread's newest page into the messages database. */
class ChatThreadHandler(
    private val repository: ChatThreadRepository,
    private val chatThreadId: String?,
) {
    suspend fun handle() {
        repository.fetchMessages(chatThreadId.orEmpty(), null, 0, null)
    }
}
