package app.chat.dao

import app.chat.ChatEntity
import app.chat.model2.ParticipantChatThreadCrossRef
import app.chat.model2.ParticipantEntity

/** The chat list DAO of the messages database; [ParticipantsLoader] is its Room implementation. */
interface MessagesListDao {
    suspend fun insertChatWithParticipants(chats: List<ChatEntity>, participants: List<ParticipantEntity>)

    suspend fun insertCrossRefs(crossRefs: List<ParticipantChatThreadCrossRef>)
}
