/*
 * Chat list row model that derives its sender, recipient and avatar fields from the
 * comma-separated title and the participant list.
 */
package app.chat.model

import com.branelor.ruralvista.R

data class ChatUI(
    val id: String,
    val title: String,
    val attachmentCount: String,
    val timeAgo: String,
    val unreadMessages: Boolean,
    val unreadMessagesCount: Int,
    val participants: ArrayList<ParticipantUI>,
    val lastMessage: String,
    val totalParticipants: Int,
    val flaggedMessageCount: Int,
    val isFlagged: Boolean,
    val wards: List<String>,
    val sentBy: String,
    val threadType: String,
    val lastMessageReadAt: Long,
    val translateMessages: Boolean,
) {
    val participantNames: String =
        participants.joinToString { it.fullName() }

    /**
     * The sender is the participant whose full name equals the title's first comma part. For
     * example, title "Ann Lee,Bo Ray" matches Ann Lee. No trimming is done, so spacing must match
     * exactly.
     */
    private val sender =
        participants.firstOrNull { title.split(",").firstOrNull() == it.fullName() }
    /**
     * The receiver is simply the last participant, whatever the title says.
     */
    private val receiver = participants.lastOrNull()

    val senderAvatar: String =
        sender?.avatar ?: ""

    val senderRole: Int =
        sender?.role ?: R.string.staff_participant

    val senderName: String =
        sender?.fullName() ?: title.split(",").firstOrNull() ?: ""

    /**
     * The last part is taken untrimmed, so "Ann Lee, Bo Ray" gives " Bo Ray".
     */
    val recipientName: String =
        title.split(",").lastOrNull() ?: ""

    val firstParticipantAvatar: String =
        receiver?.avatar ?: ""

}
