package app.chat.thread

/** The open thread's id and display name. */
data class MessageThread(
    val id: String,
    val name: String
)
