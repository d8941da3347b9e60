/*
 * Converts chat data three ways: API DTOs into domain threads, participants and messages; domain
 * objects into Room entities; and stored message rows back into messages. Null API values become
 * empty strings, zero or false, and missing nested objects become default instances, so these
 * fields reach callers without nulls. Message senders are looked up in the participants of the
 * same page or stored row, falling back to a participant holding only a user id. Stored messages
 * keep both a local delivery id and the backend id, and the two message conversions swap them
 * consistently.
 */
package app.chat.messaging

import app.chat.ChatEntity
import app.chat.model2.AssociationEntity
import app.chat.model2.AttachmentEntity
import app.chat.model2.FlagDetailsEntity
import app.chat.model2.MessageAndParticipant
import app.chat.model2.MessageEntity
import app.chat.model2.ParticipantEntity
import app.chat.model2.ReadReceiptEntity
import app.chat.model2.ReporterEntity
import app.chat.thread.AssociationDto
import app.chat.thread.ChatList
import app.chat.thread.ChatThread
import app.chat.thread.ChatThreadMessagesList
import app.chat.thread.MessageType
import app.chat.thread.Participant
import app.chat.thread.ResourceType
import app.chat.thread.Translation
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.chat.provider.repository.remote.models.ChatListDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import visibility.MessageVisibility

/**
 * Maps the chat API's DTOs to the chat domain models, and the domain models to the chat database's entities and back.
 */
class ChatThreadMapper {

    /** A thread from the API with all its participants (ThreadUI.isGroupChat counts the user); [currentUserId] is the signed-in user's id, whose read time and translation are the thread's. */
    fun toChatThread(currentUserId: String?, chatThreadDTO: ChatThreadDTO?): ChatThread {
        // If currentUserId is null or not among the participants, self is null and the read time
        // falls back to 0 and translation to false.
        val all = chatThreadDTO?.participants.orEmpty().map { toParticipant(it) }
        val self = all.firstOrNull { it.userId == currentUserId }
        // The last sent message supplies the preview text, its time and its sender; without one,
        // all three are empty strings.
        val last = chatThreadDTO?.lastMessageSent
        // The API's participant total wins, and only when it is absent is the listed count used (3
        // listed, no total gives 3). isFlagged is flaggedMessageCount > 0, and wards merges every
        // participant's ward ids without duplicates.
        return ChatThread(
            chatId = chatThreadDTO?.id.orEmpty(),
            termId = chatThreadDTO?.termId.orEmpty(),
            classId = chatThreadDTO?.classId.orEmpty(),
            channel = chatThreadDTO?.channel.orEmpty(),
            title = chatThreadDTO?.title.orEmpty(),
            attachmentCount = chatThreadDTO?.attachmentCount.orEmpty(),
            lastMessage = last?.content.orEmpty(),
            participants = all,
            sentAt = last?.createdAt.orEmpty(),
            unreadMessages = chatThreadDTO?.unreadMessages ?: false,
            unreadMessagesCount = chatThreadDTO?.unreadMessagesCount ?: 0,
            totalParticipants = chatThreadDTO?.totalParticipantsCount ?: all.size,
            flaggedMessageCount = chatThreadDTO?.flaggedMessageCount ?: 0,
            isFlagged = (chatThreadDTO?.flaggedMessageCount ?: 0) > 0,
            wards = chatThreadDTO?.participants.orEmpty().flatMap { it.wards.orEmpty() }.distinct(),
            sentBy = last?.createdBy.orEmpty(),
            threadType = chatThreadDTO?.threadType ?: "THREAD_TYPE_DEFAULT",
            lastMessageReadAt = self?.lastMessageReadAt ?: 0,
            translateMessages = self?.translateMessages ?: false
        )
    }

    /** A thread response's body as a call result carries it (untyped). */
    fun toChatThread(currentUserId: String?, chatThreadDTO: Any?): ChatThread = toChatThread(currentUserId, chatThreadDTO as ChatThreadDTO?)

    /** A page of a class's threads (a call result's body); [currentUserId] as for [toChatThread]. */
    fun toChatList(chatList: Any?, currentUserId: String?): ChatList {
        // A body of any other type fails this cast with ClassCastException. A null body gives an
        // empty thread list and an empty next-page token.
        val dto = chatList as ChatListDTO?
        return ChatList(
            chats = dto?.chatThreads.orEmpty().map { toChatThread(currentUserId, it) },
            nextPageToken = dto?.nextPageToken.orEmpty()
        )
    }

    /** A page of a thread's messages; each sender is looked up in the page's participants. */
    fun toChatThreadMessages(dto: ChatThreadMessagesDTO): ChatThreadMessagesList {
        // Participants are mapped once and shared by every message's sender lookup.
        val participants = dto.participants.orEmpty().map { toParticipant(it) }
        return ChatThreadMessagesList(
            messages = dto.messages.map { toMessage(it, participants) },
            nextPageToken = dto.nextPageToken,
            previousPageToken = dto.previousPageToken,
            participants = participants
        )
    }

    /**
     * userId falls back to the participant id when absent. Ward ids are joined with commas, the
     * form toParticipantEntity splits again.
     */
    fun toParticipant(dto: ParticipantDTO): Participant {
        return Participant(
            participantId = dto.id.orEmpty(),
            userId = dto.userId ?: dto.id.orEmpty(),
            firstName = dto.firstName.orEmpty(),
            lastName = dto.lastName.orEmpty(),
            avatarUrl = dto.avatarUrl.orEmpty(),
            email = dto.email.orEmpty(),
            participantType = dto.entityType.orEmpty(),
            wards = dto.wards.orEmpty().joinToString(","),
            lastMessageReadAt = dto.lastMessageReadAt ?: 0,
            translateMessages = dto.autoTranslate ?: false
        )
    }

    fun toMessage(dto: MessageDTO, participants: List<Participant> = emptyList()): Message {
        // A sender missing from the page's participants becomes a Participant with only that
        // userId; createdBy "u7" with no match gives Participant(userId = "u7").
        val senderId = dto.createdBy.orEmpty()
        return Message(
            id = dto.id.orEmpty(),
            chatThreadId = dto.chatThreadId.orEmpty(),
            deliveryId = dto.deliveryId.orEmpty(),
            createdAt = dto.createdAt.orEmpty(),
            createdBy = participants.firstOrNull { it.userId == senderId } ?: Participant(userId = senderId),
            messageAttachments = dto.attachments.orEmpty().map {
                MessageAttachment(
                    id = it.id.orEmpty(),
                    fileName = it.fileName.orEmpty(),
                    altText = it.altText.orEmpty(),
                    mimeType = it.mimeType.orEmpty(),
                    url = it.url.orEmpty(),
                    isFlagged = it.isFlagged ?: false
                )
            },
            content = dto.content.orEmpty(),
            flagged = dto.isFlagged ?: false,
            flagDetails = dto.flagDetails?.let { flag ->
                FlagDetails(
                    reportedBy = flag.reportedBy?.let {
                        // A missing reporter or missing flag details become default instances
                        // rather than null.
                        Reporter(it.id.orEmpty(), it.firstName.orEmpty(), it.friendlyId.orEmpty(), it.lastName.orEmpty(), it.userId.orEmpty())
                    } ?: Reporter(),
                    status = flag.status.orEmpty(),
                    messageFlagId = flag.messageFlagId.orEmpty(),
                    resolvedAt = flag.resolvedAt.orEmpty(),
                    resolutionType = flag.resolutionType.orEmpty()
                )
            } ?: FlagDetails(),
            association = dto.association?.let { toAssociation(it.id, it.title, it.type) } ?: AssociationDto()
        )
    }

    /** What a message is about, as the API and the database name its type. */
    private fun toAssociation(id: String?, title: String?, type: String?) =
        AssociationDto(id.orEmpty(), title.orEmpty(), ResourceType.values().firstOrNull { it.name == type })

    /** A stored message with its sender. */
    fun toMessage(stored: MessageAndParticipant?): Message {
        // A null row, or one without a message, yields an empty default Message.
        val entity = stored?.message ?: return Message()
        val sender = stored.participant
        // id prefers backendId and falls back to the local messageId when blank. A message with a
        // blank id and delivery id d1 is stored with messageId d1 and an empty backendId, then
        // reads back with both id and deliveryId as d1. Association and message type names that
        // match no enum constant become null rather than throwing.
        return Message(
            id = entity.backendId.ifBlank { entity.messageId },
            chatThreadId = entity.chatThreadId,
            deliveryId = entity.messageId,
            createdAt = entity.createdAt,
            createdBy = if (sender != null) {
                // lastMessageReadAt is not set here, so the sender keeps Participant's default for
                // it.
                Participant(
                    participantId = sender.id,
                    userId = sender.userId,
                    firstName = sender.firstName,
                    lastName = sender.lastName,
                    avatarUrl = sender.avatarUrl,
                    email = sender.email,
                    participantType = sender.type,
                    wards = sender.wards,
                    translateMessages = sender.translateMessages
                )
            } else {
                // Without a stored sender row, only the creator's user id is known.
                Participant(userId = entity.createdBy)
            },
            messageAttachments = entity.attachments.map {
                MessageAttachment(it.id, it.fileName, it.altText, it.mimeType, it.url, it.isFlagged)
            },
            content = entity.content,
            status = entity.status,
            flagged = entity.isFlagged,
            flagDetails = entity.flagDetails?.let { flag ->
                FlagDetails(
                    reportedBy = flag.reportedBy?.let {
                        Reporter(it.id, it.firstName, it.friendlyId, it.lastName, it.userId)
                    } ?: Reporter(),
                    status = flag.status,
                    messageFlagId = flag.messageFlagId,
                    resolvedAt = flag.resolvedAt,
                    resolutionType = flag.resolutionType
                )
            } ?: FlagDetails(),
            translation = Translation(entity.translatedContent, entity.translatedLanguage),
            association = toAssociation(entity.association.id, entity.association.title, entity.association.type),
            messageType = MessageType.values().firstOrNull { it.name == entity.messageType },
            visibility = entity.visibility
        )
    }

    /** A thread member for the database; its ward ids are stored as the names of the thread members they match. */
    fun toParticipantEntity(threadId: String, participant: Participant, participants: List<Participant>): ParticipantEntity {
        // Each comma-separated ward id that matches a member's userId becomes that member's "first
        // last" name, unmatched ids stay, and blank pieces are dropped. With wards "s1,,x9" and
        // member s1 named First Last, the result is "First Last,x9".
        val wards = participant.wards.split(",").filter { it.isNotBlank() }.joinToString(",") { wardId ->
            participants.firstOrNull { it.userId == wardId }?.let { "${it.firstName} ${it.lastName}" } ?: wardId
        }
        // The participant's read time is not stored in this row; mapReceipt carries read times as
        // receipts.
        return ParticipantEntity(
            userId = participant.userId,
            threadId = threadId,
            id = participant.participantId,
            firstName = participant.firstName,
            lastName = participant.lastName,
            email = participant.email,
            avatarUrl = participant.avatarUrl,
            type = participant.participantType,
            wards = wards,
            translateMessages = participant.translateMessages
        )
    }

    /** A participant's last-read time of a thread, as told by the socket or the messages page. */
    fun mapReceipt(dto: LastMessageReadAtDTO): ReadReceiptEntity = ReadReceiptEntity(
        threadId = dto.threadId.orEmpty(),
        messageId = "",
        userId = dto.userId.orEmpty(),
        readAtTimestamp = dto.lastMessageReadAt ?: 0L
    )

    /**
     * The id passed is always 0. messageType depends only on whether attachments exist
     * ("attachment" or "text"), and visibility is always VISIBILITY_UNSPECIFIED.
     */
    fun toMessageEntity(message: Message): MessageEntity {
        return MessageEntity(
            id = 0,
            messageId = message.deliveryId.ifBlank { message.id },
            backendId = message.id,
            chatThreadId = message.chatThreadId,
            content = message.content,
            createdAt = message.createdAt,
            attachments = message.messageAttachments.map {
                AttachmentEntity(it.id, it.altText, it.fileName, it.mimeType, it.url, it.isFlagged)
            },
            association = message.association.let { AssociationEntity(it.id, it.title, it.resourceType?.name.orEmpty()) },
            status = message.status,
            createdBy = message.createdBy.userId,
            isFlagged = message.isFlagged,
            flagId = message.flagDetails.messageFlagId,
            flagDetails = message.flagDetails.let { flag ->
                FlagDetailsEntity(
                    status = flag.status,
                    messageFlagId = flag.messageFlagId,
                    resolvedAt = flag.resolvedAt,
                    resolutionType = flag.resolutionType,
                    reportedBy = ReporterEntity(
                        flag.reportedBy.id,
                        flag.reportedBy.firstName,
                        flag.reportedBy.lastName,
                        flag.reportedBy.friendlyId,
                        flag.reportedBy.userId
                    )
                )
            },
            messageType = if (message.messageAttachments.isEmpty()) "text" else "attachment",
            visibility = MessageVisibility.VISIBILITY_UNSPECIFIED.name,
            translatedContent = message.translation.text,
            translatedLanguage = message.translation.language
        )
    }

    /**
     * The string attachmentCount becomes an Int, with empty or non-numeric text stored as 0 ("4"
     * gives 4, "" gives 0). Participants are not part of this row and are stored through
     * toParticipantEntity.
     */
    fun toChatEntity(chatThread: ChatThread): ChatEntity {
        return ChatEntity(
            id = chatThread.chatId,
            termId = chatThread.termId,
            classId = chatThread.classId,
            channel = chatThread.channel,
            title = chatThread.title,
            attachmentCount = chatThread.attachmentCount.toIntOrNull() ?: 0,
            lastMessage = chatThread.lastMessage,
            sentAt = chatThread.sentAt,
            unreadMessages = chatThread.unreadMessages,
            unreadMessagesCount = chatThread.unreadMessagesCount,
            totalParticipants = chatThread.totalParticipants,
            flaggedMessage = chatThread.flaggedMessageCount,
            isFlagged = chatThread.isFlagged,
            wards = chatThread.wards,
            sentBy = chatThread.sentBy,
            threadType = chatThread.threadType,
            lastMessageReadAt = chatThread.lastMessageReadAt
        )
    }
}
