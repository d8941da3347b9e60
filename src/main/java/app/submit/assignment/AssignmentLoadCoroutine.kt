/*
 * Finds the chat thread for the selected class and client with the assignment's teacher as the
 * only participant, opens it, then sends a message tied to the assignment resource. Failures go
 * through showChatError, except thread-lookup error code 5, which launches the submit lambda
 * instead.
 */
package app.submit.assignment

import androidx.lifecycle.viewModelScope
import app.chat.thread.AssociationDto
import app.chat.thread.ChatThread
import app.chat.thread.Participant
import app.chat.thread.ResourceType
import app.chat.usecase.SendMessageError
import app.chat.usecase.SuccessResult
import app.chat.usecase.sendMessage
import app.core.ErrorUiState
import app.core.SuccessUiState
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun sendAssignmentToTeacher(model: SubmitAssignmentViewModel, assignmentId: String)
{
    val repository = model.messageThreadRepository
    val classId = model.classesRepository.selectedClass.value.data.classId
    val organizationId = model.roomUser.clientId
    val ui = model.assignmentUI.value

    // When the assignment UI or its teacher is null, the lookup still runs, using an empty user
    // id.
    val userId = ui?.teacher?.userId ?: ""
    val participantIds = listOf(Participant(userId = userId))
    val state = repository.fetchThreadInfo(classId, organizationId, participantIds)

    if (state is SuccessUiState)
    {
        val thread = state.value as ChatThread?

        if (thread == null)
        {
            model.showChatError()
        }
        else
        {
            // The thread is opened first, and the send waits one second after opening.
            SubmitAssignmentViewModel.openThread(model, thread.chatId)

            delay(1000L)

            val messageRepository = model.sendMessageUseCase
            val threadId = thread.chatId
            // The association carries the current UI id and assignmentId, typed as
            // RESOURCE_TYPE_ASSIGNMENT.
            val associationDto = AssociationDto(model.assignmentUI.value.id, assignmentId, ResourceType.RESOURCE_TYPE_ASSIGNMENT)
            val result = messageRepository.sendMessage(threadId, assignmentId, associationDto, null, true)

            // Only a SendMessageError shows the chat error; a success result needs no further
            // action here.
            if (result is SendMessageError)
            {
                model.showChatError()
            }
            else if (result == SuccessResult.INSTANCE)
            {
            }

            if (thread == null) model.showChatError()
        }
    }

    if (state is ErrorUiState)
    {
        val thread = state.value
        val errorCode = state.errorCode

        // Error code 5 starts a separate coroutine in the view model scope instead of showing a
        // chat error; every other code shows it.
        if (errorCode == 5)
        {
            model.viewModelScope.launch { SubmitAssignmentSubmitLambda(model, assignmentId)() }
        }
        else
        {
            model.showChatError()
        }
    }
}
