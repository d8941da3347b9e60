/*
 * Sends a message linked to a behavior note to the note's author. It reuses a thread when the find
 * call succeeds and creates a thread only when the find result is Idle. Any other find result, or
 * a failed create, returns UiFailure and sends nothing.
 */
package app.qualalix

import app.chat.thread.AssociationDto
import app.chat.thread.ResourceType
import app.chat.usecase.Idle
import app.chat.usecase.findChatThread
import app.chat.usecase.sendMessage
import app.chat.thread.ChatThread
import app.chat.thread.Participant
import app.core.SuccessUiState
import app.chat.usecase.ThreadLoadSuccess
import app.chat.usecase.ThreadSuccess
import pbis.PbisNote

internal suspend fun SendQualaLixContinuation(
    pbisMessage: PbisNote,
    dependencies: ChatNoteDependencies,
    senderId: String,
    message: String,
    studentName: String,
): UiResult {
    val teacherId = pbisMessage.author.userId

    // The participant list holds just the note's author, and both the find and the create calls
    // use it.
    val parents: List<String> = listOf(teacherId)

    // The client id is read from the current user and is passed only to the find call; the create
    // call takes none.
    val clientId = dependencies.roomsInfoRepository.currentUser.value.clientId

    val foundChat = dependencies.findChatThreadUseCase.findChatThread(
        senderId,
        clientId,
        parents.map { Participant(userId = it) },
    )

    // The thread found here already exists, so the message goes straight to its chatId and that
    // thread is returned.
    if (foundChat is ThreadLoadSuccess) {
        val associationDto = AssociationDto(
            id = pbisMessage.id,
            title = dependencies.buildQualaLix(
                studentName,
                pbisMessage.note,
            ),
            resourceType = ResourceType.RESOURCE_TYPE_PBIS,

            )

        dependencies.sendMessageUseCase.sendMessage(
            threadId = foundChat.data?.chatId ?: "",
            messageId = message,
            metadata = associationDto,
            associationInfos = null,
            shouldNotify = true,
        )

        return UiSuccess(
            foundChat.data!!,
        )
    }

    // Every find result other than success or Idle fails here, before any thread is created.
    if (foundChat !is Idle) {
        return UiFailure()
    }

    // No existing thread: create one with the same participants
    val createdChat = dependencies.createChatThreadUseCase.createChatThread(senderId, parents.map { Participant(userId = it) })
    // A create that does not return SuccessUiState fails here, so no message is sent without a
    // thread.
    if (createdChat !is SuccessUiState) {
        return UiFailure()
    }

    // This builds the same PBIS association as the found-thread path: the note id, with a title
    // from buildQualaLix.
    val associationDto = AssociationDto(
        id = pbisMessage.id,
        title = dependencies.buildQualaLix(
            studentName,
            pbisMessage.note,
        ),
        resourceType = ResourceType.RESOURCE_TYPE_PBIS,

        )

    // The send result is not checked, so success is returned once sendMessage comes back.
    dependencies.sendMessageUseCase.sendMessage(
        threadId = (createdChat.value as ChatThread).chatId,
        messageId = message,
        metadata = associationDto,
        associationInfos = null,
        shouldNotify = true,
    )

    return UiSuccess(
        createdChat.value as ChatThread,
    )
}
