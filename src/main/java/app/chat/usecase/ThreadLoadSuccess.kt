package app.chat.usecase

import app.chat.thread.ChatThread

/**
 * Success state from findChatThread; data is null when the repository returned no thread.
 */
data class ThreadLoadSuccess(
    val data: ChatThread?
) : State {
    override fun toString(): String = "Success(data=$data)"
}
