package app.chat.thread

/** A member of a chat thread. */
data class Participant(
    val participantId: String = "",
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val email: String = "",
    val participantType: String = "",
    val wards: String = "",
    val lastMessageReadAt: Long = 0,
    val translateMessages: Boolean = false
)
