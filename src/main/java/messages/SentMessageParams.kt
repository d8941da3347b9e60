package messages

/** The properties of the SendChatMessage analytics event: the class, the thread and the message's kind, in the rooms product. */
data class SentMessageParams(
    val classId: String,
    val threadId: String,
    val messageType: String,
    val productSection: String = "Messages"
)
