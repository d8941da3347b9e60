package app.chat.model2

import androidx.room.Embedded
import androidx.room.Relation

//contains a message, its sender and its read receipts
data class MessageAndParticipant (
    @Embedded
    val message: MessageEntity?,
    @Relation(parentColumn = "createdBy",entityColumn = "userId")
    val participant: ParticipantEntity?,
    @Relation(parentColumn = "chatThreadId", entityColumn = "threadId")
    val readReceipts: List<ReadReceiptEntity>
)
