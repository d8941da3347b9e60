package app.chat.model

/** State of a message's report, as the chat API names it. */
enum class MessageFlagStatus {
    MESSAGE_FLAG_STATUS_UNSPECIFIED,
    MESSAGE_FLAG_STATUS_OPEN,
    MESSAGE_FLAG_STATUS_CLOSED
}
