package app.chat2

import app.analytics.SentMessageParams
import app.chat.usecase.ThreadSuccess
import app.labels.AssignmentDetails
import com.branelor.chat.ui.MessagesThreadViewModel
import kotlinx.coroutines.delay

suspend fun MessagesThreadViewModel.sendThreadMessage(threadId: String) {
    val recipientsToAdd = participantsStateLive.value.map { it.userId }
    val classId = (classesRepository.selectedClass.value.data as AssignmentDetails).id
    val result = createChatThreadUseCase.createThread(classId, recipientsToAdd)
    if (result !is ThreadSuccess) {
        refresh()
        return
    }

    scrollState.value = true

    isSending.emit(false)

    val thread = messageMapper.toThreadUi(result.thread)
    analyticsTracker.sendAction(
        SentMessageParams(
            (classesRepository.selectedClass.value.data as AssignmentDetails).id,
            participants.value.size.toString()
        )
    )
    onThreadChanged(thread)
    sendText(thread.id)
    delay(500)
    handleSelection(threadId)
}
