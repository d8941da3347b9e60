package app.submit.assignment

import androidx.lifecycle.viewModelScope
import app.chat.thread.AssociationDto
import app.chat.thread.ResourceType
import app.chat.usecase.SendMessageError
import app.chat.usecase.SuccessResult
import app.core.ErrorUiState
import app.core.SuccessUiState
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun assignmentLoadCoroutine(model: SubmitAssignmentViewModel, assignmentId: String)
{
    val repository = model.chatRepository
    val currentUserId = model.authRepository.currentUser.value.data.id
    val organizationId = model.organization.id
    val ui = model.assignment.value

    val userId = ui?.teacher?.userId ?: ""
    val participantIds = listOf(userId)
    val state = repository.fetchThreadInfo(currentUserId, organizationId, participantIds)

    if (state is SuccessUiState)
    {
        val thread = state.value

        if (thread == null)
        {
            model.showChatError()
        }
        else
        {
            model.threadId = thread.threadId

            delay(1000L)

            val messageRepository = model.messageRepository
            val threadId = thread.threadId
            val associationDto = AssociationDto(model.assignmentState.value.id, assignmentId, ResourceType.RESOURCE_TYPE_ASSIGNMENT)
            val result = messageRepository.sendMessage(threadId, assignmentId, null, association = associationDto, isSystemMessage = true)

            if (result is SendMessageError)
            {
                model.showChatError()
            }
            else if (result == SuccessResult)
            {
            }

            if (thread == null) model.showChatError()
        }
    }

    if (state is ErrorUiState)
    {
        val thread = state.value
        val errorCode = state.errorCode

        if (errorCode == 5)
        {
            model.viewModelScope.launch { submitAssignmentCoroutine(model, assignmentId) }
        }
        else
        {
            model.showChatError()
        }
    }
}
