/*
 * Converts chat data between domain models and the UI models the screens use, in both directions.
 * Participant type strings become string resource ids through participantTypeToResId, which
 * toThreadUi, toRecipientUi and toParticipantUI share, while toMessage turns a role id back into a
 * type string. The class holds no state, so its methods can be called in any order.
 */
package app.chat2

import attachments.AttachmentUI as Attachment2
import app.chat.model.ParticipantUI
import app.chat.thread.ChatThread
import app.chat.thread.Participant
import app.chat.thread.Translation
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.ruralvista.R

/**
 * Mappers between the chat domain models and their UI models.
 */
class ChatMapper {

    /**
     * Each participant's role becomes a short type label from participantTypeToResId, whereas
     * toParticipantUI maps to the *_participant strings.
     */
    fun toThreadUi(chatThread: ChatThread): ThreadUI {
        return ThreadUI(
            id = chatThread.chatId,
            participants = chatThread.participants.map {
                ParticipantUI(
                    id = it.participantId,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    avatar = it.avatarUrl,
                    role = participantTypeToResId(it.participantType),
                    lastMessageReadAt = it.lastMessageReadAt
                )
            }
        )
    }

    fun attachmentToUi(attachment: Attachment): Attachment2 {
        return Attachment2(
            id = attachment.id,
            fileName = attachment.fileName,
            publicUrl = attachment.public_url,
            mimeType = attachment.mime_type,
            flagged = attachment.isFlagged
        )
    }

    /**
     * The second and third positional arguments both take publicUrl, so this order must match the
     * Attachment constructor.
     */
    fun uiToAttachment(attachment: Attachment2): Attachment {
        return Attachment(
            attachment.id,
            attachment.publicUrl,
            attachment.publicUrl,
            attachment.fileName,
            attachment.mimeType,
            isFlagged = attachment.flagged
        )
    }

    /**
     * The creation time comes from the caller and is stored as rawCreatedAt; the other fields are
     * copied one to one, with url becoming publicUrl.
     */
    fun fromMessageAttachment(attachment: MessageAttachment, createdAt: String): Attachment2 {
        return Attachment2(
            rawCreatedAt = createdAt,
            id = attachment.id,
            fileName = attachment.fileName,
            publicUrl = attachment.url,
            mimeType = attachment.mimeType,
            flagged = attachment.isFlagged
        )
    }

    /**
     * Maps a [MessageUI] back to a [Message].
     */
    fun toMessage(message: MessageUI): Message {
        val createdBy = message.createdBy
        val participant = Participant(
            participantId = createdBy.id,
            userId = createdBy.userId,
            firstName = createdBy.firstName,
            lastName = createdBy.lastName,
            avatarUrl = createdBy.avatarUrl,
            email = createdBy.email,
            participantType = when (createdBy.role) {
                // This reverses participantTypeToResId: a staff_type role gives the staff type
                // string, guardian_type gives the guardian one, and any other role id falls
                // through to the student type.
                R.string.staff_type -> "PARTICIPANT_TYPE_STAFF"
                R.string.guardian_type -> "PARTICIPANT_TYPE_GUARDIAN"
                else -> "PARTICIPANT_TYPE_STUDENT"
            },
            wards = createdBy.wards,
        )
        val attachments = message.messageAttachments.map {
            // fileName fills both the second and third positional slots, the same order
            // SendThreadMessageJob uses for MessageAttachment.
            MessageAttachment(it.id, it.fileName, it.fileName, it.mimeType, it.publicUrl, it.flagged)
        }
        val flagDetails = message.flagDetails

        // FlagDetails is built on every call, even for messages that are not flagged, taking
        // status and resolutionType by their name property; the translation pairs
        // contentTranslation with translationLanguage.
        return Message(
            id = message.id,
            chatThreadId = message.chatThreadId,
            deliveryId = message.deliveryId,
            createdAt = message.createdAt,
            createdBy = participant,
            messageAttachments = attachments,
            content = message.content,
            status = message.status,
            flagged = message.isFlagged,
            flagDetails = FlagDetails(Reporter(flagDetails.reportedBy.id, flagDetails.reportedBy.firstName, flagDetails.reportedBy.friendlyId, flagDetails.reportedBy.lastName, flagDetails.reportedBy.userId), flagDetails.status.name, flagDetails.messageFlagId, flagDetails.resolvedAt, flagDetails.resolutionType.name),
            translation = Translation(message.contentTranslation, message.translationLanguage)
        )
    }

    /**
     * Both the prefixed staff type and plain "staff" count as staff, and any unknown string
     * becomes student. For example, "PARTICIPANT_TYPE_GUARDIAN" gives guardian_type and "teacher"
     * gives student_type.
     */
    fun participantTypeToResId(participantType: String): Int {
        return when (participantType) {
            "PARTICIPANT_TYPE_STAFF", "staff" -> R.string.staff_type
            "PARTICIPANT_TYPE_GUARDIAN" -> R.string.guardian_type
            else -> R.string.student_type
        }
    }

    /** A thread's participant as the messages list's rows read it (ThreadDetailsMapper): its role the row's label, staff, guardian or student. */
    fun toParticipantUI(participant: Participant): ParticipantUI = ParticipantUI(
        id = participant.participantId,
        firstName = participant.firstName,
        lastName = participant.lastName,
        avatar = participant.avatarUrl,
        role = when (participantTypeToResId(participant.participantType)) {
            // The type is resolved first, then each short label is swapped for its participant
            // label, so "staff" also yields staff_participant.
            R.string.staff_type -> R.string.staff_participant
            R.string.guardian_type -> R.string.guardian_participant
            else -> R.string.student_participant
        },
        lastMessageReadAt = participant.lastMessageReadAt
    )

    /** A thread's members as the members list shows them, by first then last name. */
    fun mapMembers(participants: List<Participant>): List<RecipientUI> =
        participants.map { toRecipientUi(it) }.sortedWith(compareBy({ it.firstName }, { it.lastName }))

    /**
     * userId is carried so LoadThreadMembersJob can drop the current user by comparing it with
     * roomInfo.currentUserId.
     */
    fun toRecipientUi(participant: Participant): RecipientUI {
        return RecipientUI(
            id = participant.participantId,
            userId = participant.userId,
            firstName = participant.firstName,
            lastName = participant.lastName,
            avatarUrl = participant.avatarUrl,
            email = participant.email,
            role = participantTypeToResId(participant.participantType),
            wards = participant.wards,
        )
    }
}
