package app.chat.thread

/** The translate endpoint's answer for one message. */
data class TranslatedMessageContent(
    val messageId: String,
    val content: String
)
