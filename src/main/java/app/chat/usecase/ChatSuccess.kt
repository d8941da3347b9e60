package app.chat.usecase

import app.chat.thread.Chat

data class ChatSuccess(
    val chat: Chat
) : ErrorMarker {
    override fun toString(): String = "Success(chat=$chat)"
}
