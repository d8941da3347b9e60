/*
 * Creates a thread for the current participants in the selected class, then sends the first text
 * into it. On failure it only refreshes and stops. On success it scrolls, clears the sending flag,
 * logs analytics, switches to and loads the thread, waits 500 ms, then sends the text.
 */
package app.chat2

import messages.SentMessageParams
import app.chat.usecase.ThreadSuccess
import model.AssignmentDetails
import com.branelor.chat.ui.MessagesThreadViewModel
import kotlinx.coroutines.delay

suspend fun MessagesThreadViewModel.sendThreadMessage(text: String) {
    val recipientsToAdd = participantsStateLive.value.map { it.userId }
    // The cast throws if the selected class holds something other than AssignmentDetails.
    val classId = (classesRepository.selectedClass.value.data as AssignmentDetails).classId
    val result = createChatThreadUseCase.createThread(classId, recipientsToAdd)
    if (result !is ThreadSuccess) {
        refresh()
        return
    }

    scrollState.value = true

    isSending.emit(false)

    val thread = messageMapper.toThreadUi(result.data)
    analyticsTracker.trackSentMessage(
        SentMessageParams(
            (classesRepository.selectedClass.value.data as AssignmentDetails).classId,
            thread.id,
            "MESSAGE_TYPE_DEFAULT"
        )
    )
    onThreadChanged(thread)
    loadThreadMessages(thread.id)
    delay(500)
    sendMessageText(text)
}
