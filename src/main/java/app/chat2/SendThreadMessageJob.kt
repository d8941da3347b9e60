/*
 * Sends new text from a thread screen. It emits the event with the default message type, merges
 * the menu and pending attachment lists, calls sendMessageUseCase, and then resets the attachment
 * state whatever the result.
 */
package app.chat2

import app.chat.events.SendActionEvent
import app.chat.usecase.SendMessageError
import app.chat.usecase.SuccessResult
import chat.ThreadStatus
import app.chat.usecase.invoke
import com.branelor.chat.provider.domain.models.MessageAttachment
import com.branelor.chat.ui.MessagesThreadViewModel

/**
 * Reports the send event, sends the text with all chosen attachments and clears the attachment state.
 */
suspend fun MessagesThreadViewModel.SendThreadMessageJob(
    content: String
) {
    val classObj = classRepository.selectedClass.value.data

    val currRoomId = classObj.classId
    // If the thread is not loaded, both the event and the send call get an empty id.
    val currThreadId = thread.value?.id ?: ""

    uiEvents.send(
        SendActionEvent(
            roomId = currRoomId,
            chatThreadId = currThreadId,
            messageType = "MESSAGE_TYPE_DEFAULT"
        )
    )

    val menuAttachments = menuStateLive.value?.toList() ?: emptyList()
    val pendingAttachments = selectedAttachmentsLive.value?.toList() ?: emptyList()

    // Menu attachments come first, then pending ones; an attachment that appears in both lists is
    // sent twice.
    val attachments = menuAttachments.plus(pendingAttachments).map {
        MessageAttachment(it.id, it.fileName, it.fileName, it.mimeType, it.publicUrl, it.flagged)
    }

    val result = sendMessageUseCase(
        chatThreadId = currThreadId,
        content = content,
        attachments = attachments,
        hasTextTranslation = true
    )

    when(result) {
        SuccessResult.INSTANCE -> {
            // A successful send switches threadMode to ExistingThread.
            threadMode.value = ThreadStatus.ExistingThread
        }
        is SendMessageError -> {
            refresh()
        }
    }

    // These are cleared after either outcome, so a failed send also drops the chosen attachments
    // and the pending upload.
    menuState.value = emptyList()
    selectedAttachments.value = emptyList()
    pendingUploadLive.value = null
}
