package app.chat.messaging

import app.chat.api.ChatThreadApi
import app.chat.thread.ChatThread
import app.core.ValueSource
import app.message.SocketSession
import app.rooms.wards.WardRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The messages list's threads on the chat api: a class's threads page by page, and one thread, mapped for the
 * signed-in rooms user ([currentUserId], left out of each thread's participants).
 */
class ChatRealtimeManager(
    val api: ChatThreadApi,
    val mapper: ChatThreadMapper,
    private val wardRepository: WardRepository
) {
    val currentUserId: String get() = wardRepository.currentUser.value.userId

    /** The threads the list has loaded, page after page. */
    val chats = MutableStateFlow<List<ChatThread>>(emptyList())

    /** The unread messages over the loaded threads. */
    val unreadCount: Flow<Int> = chats.map { list -> list.sumOf { it.unreadMessagesCount } }

    /** The list's live channels: each channel's subscription id, and its socket. */
    val subscriptions = HashMap<String, String>()
    val connections = HashMap<String, SocketSession>()

    /** Where the list's channel work runs; cancelled when the list goes. */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** A page of the current class's threads, from [pageToken] (empty: the first page). */
    suspend fun fetchChatList(pageToken: String?, pageSize: Int): ValueSource =
        FetchChatListCoroutine(this, pageToken.orEmpty(), pageSize)()

    /** Keeps a loaded page of threads; the first page ([restart]) replaces what was held. */
    fun saveChats(page: List<ChatThread>, restart: Boolean) {
        chats.update { held -> (if (restart) page else held + page).distinctBy { it.chatId } }
    }

    /** The thread is being read: it no longer counts as unread in the list. */
    fun markAsRead(threadId: String) {
        chats.update { held ->
            held.map { if (it.chatId == threadId) it.copy(unreadMessages = false, unreadMessagesCount = 0) else it }
        }
    }
}
