package app.chat.dao

import app.chat.model2.MessageAndParticipant
import app.chat.model2.MessageEntity
import app.chat.model2.ParticipantEntity
import app.chat.model2.ReadReceiptEntity
import kotlinx.coroutines.flow.Flow

/** The thread messages DAO of the messages database; [ChatDao] is its Room implementation. */
interface MessagesThreadDao {
    suspend fun findMessage(messageId: String?): MessageAndParticipant?

    /** A thread's stored messages with their senders and read receipts, newest first; emits again on each change. */
    fun getActiveMessagesByThreadId(threadId: String?): Flow<List<MessageAndParticipant>>

    fun findParticipant(userIdArg: String?): ParticipantEntity?

    suspend fun insertMessageEntity(message: MessageEntity): Long

    suspend fun insertMessages(messages: List<MessageEntity>)

    suspend fun insertParticipant(participant: ParticipantEntity)

    suspend fun insertParticipants(participants: List<ParticipantEntity>)

    suspend fun insertReceipt(receipt: ReadReceiptEntity)

    suspend fun flagMessage(backendId: String, flagged: Boolean)

    suspend fun deleteMessage(deliveryId: String)

    suspend fun updateLastMessageReadAt(lastMessageReadAt: Long, threadId: String)
}
