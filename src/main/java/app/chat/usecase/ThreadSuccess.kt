package app.chat.usecase

import app.chat.thread.ChatThread

/**
 * Result of loadChatThread when the created thread was non-null.
 */
data class ThreadSuccess(
    val data: ChatThread
) : Result {
    override fun toString(): String = "Success(data=$data)"
}
