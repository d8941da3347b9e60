package app.chat.messaging

import app.chat.api.ChatApi
import app.chat.dao.ChatDao

/**
 * Dependencies shared by the chat thread calls and collectors in this package.
 */
internal data class ChatThreadRepository(
    val api: ChatApi,
    val mapper: DispatchersProvider,
    val messagesThreadDao: ChatDao
)
