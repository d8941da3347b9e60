package app.chat.messaging

import app.chat.api.ChatThreadApi
import app.core.ValueSource
import app.rooms.wards.WardRepository

/**
 * The messages list's threads on the chat api: a class's threads page by page, and one thread, mapped for the
 * signed-in rooms user ([tenantId], left out of each thread's participants).
 */
class ChatRealtimeManager(
    val api: ChatThreadApi,
    val mapper: ChatThreadMapper,
    private val wardRepository: WardRepository
) {
    val tenantId: String get() = wardRepository.currentUser.value.userId

    /** A page of the current class's threads, from [pageToken] (empty: the first page). */
    suspend fun fetchChatList(pageToken: String?, pageSize: Int): ValueSource =
        FetchChatListCoroutine(this, pageToken.orEmpty(), pageSize)()
}
