package app.chat.usecase

import app.chat.messaging.ChatThreadRepository
import app.chat.thread.Participant
import app.rooms.RoomsUser
import app.rooms.wards.WardRepository

/** Sends a message as the signed-in rooms user ([sendMessage]); the thread view model's send use case. */
class SendMessageUseCase(
    val wardRepository: WardRepository,
    val messagesThreadRepository: ChatThreadRepository
)

/** Sends a failed message again ([sendMessageStatus]); the thread view model's resend use case. */
class ResendMessageUseCase(
    val messagesThreadRepository: ChatThreadRepository
)

/** The signed-in rooms user as the sender of a message. */
fun RoomsUser.toParticipant(): Participant = Participant(
    userId = userId,
    firstName = firstName,
    lastName = lastName,
    avatarUrl = avatarUrl,
    email = email,
    participantType = entityType
)
