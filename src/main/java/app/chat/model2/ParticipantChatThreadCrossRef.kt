/*
 * Link row joining one chat thread to one participant; the composite key allows each pair once.
 */
package app.chat.model2

import androidx.room.Entity

@Entity(primaryKeys = ["chatThreadId", "userId"])
data class ParticipantChatThreadCrossRef(
    val chatThreadId: String,
    val userId: String
)
