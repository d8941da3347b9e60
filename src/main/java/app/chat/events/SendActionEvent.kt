package app.chat.events

/** A message sent in a class's thread, as the thread screen reports it (its class, thread and message type). */
data class SendActionEvent(
    val roomId: String,
    val chatThreadId: String,
    val messageType: String,
)
