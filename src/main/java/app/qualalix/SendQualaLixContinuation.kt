package app.qualalix

import app.chat.thread.AssociationDto
import app.chat.thread.ResourceType
import app.chat.usecase.Idle
import app.chat.usecase.ThreadLoadSuccess
import app.chat.usecase.ThreadSuccess
import pbis.PbisNote

suspend fun SendQualaLixContinuation(
    pbisMessage: PbisNote,
    dependencies: ChatNoteDependencies,
    senderId: String,
    message: String,
    studentName: String,
): SendQualaLixResult {
    val teacherId = pbisMessage.author.userId

    val parents: List<String> = listOf(teacherId)

    val clientId = dependencies.roomsInfoRepository.currentUser.value.clientId

    val foundChat = dependencies.findChatThreadUseCase.findChatThread(
        senderId,
        clientId,
        parents,
    )

    if (foundChat is ThreadSuccess) {
        val associationDto = AssociationDto(
            id = pbisMessage.id,
            title = dependencies.buildQualaLix(
                studentName,
                pbisMessage.note,
            ),
            resourceType = ResourceType.RESOURCE_TYPE_PBIS,

            )

        dependencies.sendMessageUseCase.sendMessage(
            chatId = foundChat.chatThread?.threadId ?: "",
            text = message,
            associationDto = associationDto,
            isSystemMessage = false,
        )

        return UiSuccess(
            foundChat.chatThread!!,
        )
    }

    if (foundChat != Idle) {
        return UiFailure()
    }

    // No existing thread: create one with the same participants
    val createdChat = dependencies.createChatThreadUseCase.f(senderId, parents)
    if (createdChat !is ThreadLoadSuccess) {
        return UiFailure()
    }

    val associationDto = AssociationDto(
        id = pbisMessage.id,
        title = dependencies.buildQualaLix(
            studentName,
            pbisMessage.note,
        ),
        resourceType = ResourceType.RESOURCE_TYPE_PBIS,

        )

    dependencies.sendMessageUseCase.sendMessage(
        chatId = createdChat.chatThread.threadId,
        text = message,
        associationDto = associationDto,
        isSystemMessage = false,
    )

    return UiSuccess(
        createdChat.chatThread,
    )
}
