package app.chat.usecase

/** Sends [message] to the thread [threadId] as the signed-in rooms user, notifying its participants. */
suspend operator fun SendMessageUseCase.invoke(threadId: String, message: String): ResultMarker =
    sendMessage(threadId, message, null, null, true)
