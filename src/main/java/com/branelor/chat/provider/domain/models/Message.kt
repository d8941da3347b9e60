package com.branelor.chat.provider.domain.models

import app.chat.thread.Participant
import app.chat.thread.Translation

/** A chat message; [deliveryId] is the client id it was sent with, [status] its send state. */
data class Message(
    val id: String = "",
    val chatThreadId: String = "",
    val deliveryId: String = "",
    val createdAt: String = "",
    val createdBy: Participant = Participant(),
    val messageAttachments: List<MessageAttachment> = emptyList(),
    val content: String = "",
    val status: Int = 0,
    val flagged: Boolean = false,
    val flagDetails: FlagDetails? = null,
    val translation: Translation? = null
) {
    val isFlagged: Boolean get() = flagged
}
