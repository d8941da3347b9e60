package com.branelor.chat.provider.domain.models

import app.chat.thread.AssociationDto
import app.chat.thread.MessageType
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
    val flagDetails: FlagDetails = FlagDetails(),
    val translation: Translation = Translation(),
    val association: AssociationDto = AssociationDto(),
    val recipients: List<Participant> = emptyList(),
    val messageType: MessageType? = null,
    val markAsRead: Boolean = false,
    val visibility: String = ""
) {
    /** A message the user composes: its ids, thread, time, sender, what it is about, whom it goes to, its text and send state. */
    constructor(
        id: String,
        deliveryId: String,
        chatThreadId: String,
        createdAt: String,
        createdBy: Participant,
        association: AssociationDto,
        recipients: List<Participant>,
        content: String,
        status: Int
    ) : this(id, chatThreadId, deliveryId, createdAt, createdBy, emptyList(), content, status, false, FlagDetails(), Translation(), association, recipients)

    val isFlagged: Boolean get() = flagged
}
