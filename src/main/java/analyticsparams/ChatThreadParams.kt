package analyticsparams

/** The properties of the ViewChatThread analytics event: the class, the thread and its kind (Broadcast or Regular), in the rooms product. */
data class ChatThreadParams(
    val classId: String,
    val threadId: String,
    val threadType: String,
    val productSection: String = "Messages"
)
