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
) {
    /** The member's user id (the socket payloads and read receipts name members by it). */
    val id: String get() = userId
}
