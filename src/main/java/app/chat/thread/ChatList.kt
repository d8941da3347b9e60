package app.chat.thread

/** A page of a class's chat threads, and the token of the next page (empty on the last). */
data class ChatList(
    val chats: List<ChatThread> = emptyList(),
    val nextPageToken: String = ""
)
