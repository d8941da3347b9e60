/*
 * Loads a chat thread with all its participants, linked many-to-many through
 * ParticipantChatThreadCrossRef rows.
 */
package app.chat.model2

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.chat.ChatEntity

/**
 * Room matches the thread's id to cross-ref chatThreadId values, then each linked userId to
 * ParticipantEntity.userId.
 */
data class ParticipantByChatThread(

    @Embedded val chatThread: ChatEntity,
    //many to many
    @Relation(parentColumn = "id",
        entityColumn = "userId",
        associateBy = Junction(
            value = ParticipantChatThreadCrossRef::class,
            parentColumn = "chatThreadId",
            entityColumn = "userId"
        )
    )
    val participants: List<ParticipantEntity>
)
