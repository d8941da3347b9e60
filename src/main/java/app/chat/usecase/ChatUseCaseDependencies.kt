/*
 * Bundles the thread repository and dispatcher provider that findChatThread uses as its receiver.
 */
package app.chat.usecase

import app.chat.messaging.ChatThreadRepository
import dispatchers.DispatchersProvider

class ChatUseCaseDependencies(
    val messagesThreadRepository: ChatThreadRepository,
    val dispatchersProvider: DispatchersProvider
) : Action
