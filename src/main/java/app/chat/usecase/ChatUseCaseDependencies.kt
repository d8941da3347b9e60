package app.chat.usecase

import app.chat.messaging.ChatThreadRepository
import tl.DispatchersProvider

internal class ChatUseCaseDependencies(
    val messagesThreadRepository: ChatThreadRepository,
    val dispatchersProvider: DispatchersProvider
) : Action
