/*
 * A suspend extension on MessagesThreadViewModel that calls the local repository, the UI event
 * channel and the resend use case, in that order.
 */
package app.chat2

import app.chat.events.SendActionEvent
import app.chat.usecase.ErrorResult
import app.chat.usecase.sendMessageStatus
import app.chat.usecase.SuccessState
import com.branelor.chat.ui.MessagesThreadViewModel
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the message with status 1, reports the send event and sends it again;
 * the thread is refreshed when sending fails.
 */
suspend fun MessagesThreadViewModel.SendMessageJob(messageUi: MessageUI) {
    // Both the stored and the sent message come from this status-1 copy, so the caller's MessageUI
    // stays unchanged and the repository holds status 1 before the network call.
    val safeMessage = messageUi.copy(status = 1)
    val message = mapper.toMessage(safeMessage)
    messagesThreadRepository.insertMessage(message)

    val classObj = classRepository.selectedClass.value.data
    val currRoomId = classObj.classId
    // Without a loaded thread, the event reports an empty thread id.
    val currThreadId = thread.value?.id ?: ""

    uiEvents.send(
        SendActionEvent(
            roomId = currRoomId,
            chatThreadId = currThreadId,
            messageType = messageUi.messageType.name
        )
    )

    val result = withContext(
        Dispatchers.IO
    ) {
        resendMessageUseCase.sendMessageStatus(
            message = message,
            shouldNotify = true
        )
    }

    when(result) {
        is ErrorResult -> {
            // refresh is the only reaction to failure; on success nothing more runs, because the
            // copy was already inserted.
            refresh()
        }
        SuccessState.INSTANCE -> {
            /* NoOp */
        }
    }
}
