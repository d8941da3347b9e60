/*
 * Success value carrying a ChatThread, typed as ErrorMarker and printed as Success(chat=…).
 */
package app.chat.usecase

import app.chat.thread.ChatThread

data class ChatSuccess(
    val chat: ChatThread
) : ErrorMarker {
    override fun toString(): String = "Success(chat=$chat)"
}
