/*
 * Room row for one chat message, read back by MessageAndParticipant, which joins createdBy to a
 * participant's userId and chatThreadId to read receipts.
 */
package app.chat.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "messageEntity")
/**
 * With autoGenerate, inserting id 0 lets Room assign the key.
 */
data class MessageEntity(
    @PrimaryKey(autoGenerate = true)
    val id:Long,
    val messageId: String,
    val backendId: String,
    val chatThreadId: String,
    val content: String,
    val createdAt: String,
    val attachments: List<AttachmentEntity>,
    val association: AssociationEntity,
    val status: Int,
    val createdBy: String,
    val isFlagged: Boolean,
    val flagId: String,
    val flagDetails: FlagDetailsEntity?,
    val messageType: String,
    val visibility: String,
    val translatedContent: String,
    val translatedLanguage: String
)
