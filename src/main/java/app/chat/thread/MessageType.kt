package app.chat.thread

/** Kind of a message in a chat thread, by the name the chat service sends (`MESSAGE_TYPE_DEFAULT`, ...). */
enum class MessageType {
    MESSAGE_TYPE_DEFAULT,
    MESSAGE_TYPE_BROADCAST,
    MESSAGE_TYPE_SEPARATOR,
}
