package app.chat.thread

/** A chat thread of the messages list, with the participants other than the current user. */
data class ChatThread(
    val chatId: String = "",
    val termId: String = "",
    val classId: String = "",
    val channel: String = "",
    val title: String = "",
    val attachmentCount: String = "",
    val lastMessage: String = "",
    val participants: List<Participant> = emptyList(),
    val sentAt: String = "",
    val unreadMessages: Boolean = false,
    val unreadMessagesCount: Int = 0,
    val totalParticipants: Int = 0,
    val flaggedMessageCount: Int = 0,
    val isFlagged: Boolean = false,
    val wards: List<String> = emptyList(),
    val sentBy: String = "",
    val threadType: String = "THREAD_TYPE_DEFAULT",
    val lastMessageReadAt: Long = 0,
    val translateMessages: Boolean = false
)
