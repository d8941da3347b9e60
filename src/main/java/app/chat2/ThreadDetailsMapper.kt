/*
 * Turns a chat row and its participant list into a ChatUI in two steps. The first builds a
 * ChatThread domain object, giving each field a fallback because the entity may be null. The
 * second copies that object into the UI model, whose participants go through the view model's
 * mapper. The current user's id, read once from roomsInfoRepository, decides both who counts as
 * another participant and which translate flag applies. termId, classId and channel reach
 * ChatThread but are not carried into ChatUI.
 */
package app.chat2

import app.chat.model.ChatUI
import app.chat.model2.ParticipantByChatThread
import app.chat.thread.ChatThread
import app.chat.thread.Participant
import app.core.orFalse
import app.core.orZero
import app.core.orZeroLong
import com.branelor.chat.ui.MessagesListViewModel

internal class ThreadDetailsMapper(
    private val input: ParticipantByChatThread,
    private val viewModel: MessagesListViewModel
) {
    fun map(): ChatUI {
        val chatEntity = input.chatThread
        val mapper = viewModel.mapper
        val currentUserId = viewModel.roomsInfoRepository.currentUser.value.userId
        val allParticipants = input.participants

        // Drops the current user by userId; these remaining participants feed both the fallback
        // title and the participant list.
        val others = allParticipants.filter { it.userId != currentUserId }

        // A null or empty stored title is replaced by the other participants' full names joined
        // with a bare comma, so Ana Ruiz and Ben Lo give "Ana Ruiz,Ben Lo"; when there are no
        // others, the title stays empty.
        val builtTitle = chatEntity?.title.orEmpty().ifEmpty {
            others.joinToString(",") { "${it.firstName} ${it.lastName}" }
        }

        // The translate flag comes from the current user's own participant entry and falls back
        // through orFalse when that user is not in the list.
        val translateFlag = allParticipants
            .firstOrNull { it.userId == currentUserId }
            ?.translateMessages

        val domain = ChatThread(
            chatId = chatEntity?.id ?: "",
            termId = chatEntity?.termId ?: "",
            classId = chatEntity?.classId ?: "",
            channel = chatEntity?.channel ?: "",
            title = builtTitle,
            attachmentCount = chatEntity?.attachmentCount.orZero().toString(),
            lastMessage = chatEntity?.lastMessage ?: "",
            participants = others.map {
                Participant(
                    participantId = it.id,
                    userId = it.userId,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    avatarUrl = it.avatarUrl,
                    email = it.email,
                    participantType = it.type,
                    translateMessages = it.translateMessages
                )
            },
            sentAt = chatEntity?.sentAt ?: "",
            unreadMessages = chatEntity?.unreadMessages.orFalse(),
            unreadMessagesCount = chatEntity?.unreadMessagesCount.orZero(),
            totalParticipants = chatEntity?.totalParticipants.orZero(),
            flaggedMessageCount = chatEntity?.flaggedMessage.orZero(),
            isFlagged = chatEntity?.isFlagged.orFalse(),
            wards = chatEntity?.wards ?: listOf(),
            sentBy = chatEntity?.sentBy ?: "",
            threadType = chatEntity?.threadType ?: "THREAD_TYPE_DEFAULT",
            lastMessageReadAt = chatEntity?.lastMessageReadAt.orZeroLong(),
            translateMessages = translateFlag.orFalse()
        )

        // timeAgo receives the raw sentAt text, with no formatting applied here.
        return ChatUI(
            chatId = domain.chatId,
            chatTitle = domain.title,
            attachmentCount = domain.attachmentCount,
            timeAgo = domain.sentAt,
            unreadMessages = domain.unreadMessages,
            unreadMessagesCount = domain.unreadMessagesCount,
            participants = domain.participants.map { mapper.toParticipantUI(it) },
            lastMessage = domain.lastMessage,
            totalParticipants = domain.totalParticipants,
            flaggedMessageCount = domain.flaggedMessageCount,
            isFlagged = domain.isFlagged,
            wards = domain.wards,
            sentBy = domain.sentBy,
            threadType = domain.threadType,
            lastMessageReadAt = domain.lastMessageReadAt,
            translateMessages = domain.translateMessages
        )
    }
}
