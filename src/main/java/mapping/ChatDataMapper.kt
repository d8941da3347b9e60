package mapping

import app.chat.model.ChatUI
import app.chat.thread.ChatThread
import app.chat2.ChatMapper

/** A chat thread as a row of the messages list (SwitchingProvider's BrandMapper for the list view model): its members but the user [userId], as ThreadDetailsMapper maps a row. */
class ChatDataMapper {

    fun toChatUI(thread: ChatThread, userId: String): ChatUI = ChatUI(
        id = thread.chatId,
        title = thread.title,
        attachmentCount = thread.attachmentCount,
        timeAgo = thread.sentAt,
        unreadMessages = thread.unreadMessages,
        unreadMessagesCount = thread.unreadMessagesCount,
        participants = ArrayList(thread.participants.filter { it.userId != userId }.map { ChatMapper().toParticipantUI(it) }),
        lastMessage = thread.lastMessage,
        totalParticipants = thread.totalParticipants,
        flaggedMessageCount = thread.flaggedMessageCount,
        isFlagged = thread.isFlagged,
        wards = thread.wards,
        sentBy = thread.sentBy,
        threadType = thread.threadType,
        lastMessageReadAt = thread.lastMessageReadAt,
        translateMessages = thread.translateMessages
    )
}
