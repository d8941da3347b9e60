/*
 * Fetches thread info for a class, client and participant list, and turns the repository state
 * into a State.
 */
package app.chat.usecase

import app.chat.thread.ChatThread
import app.chat.thread.Participant
import app.core.ErrorUiState
import app.core.SuccessUiState

internal suspend fun ChatUseCaseDependencies.findChatThread(
    classId: String,
    clientId: String,
    participants: List<Participant>
): State =
    when (val chatThreadState =
        messagesThreadRepository.fetchThreadInfo(classId, clientId, participants)) {
        is SuccessUiState -> {
            // The cast allows null, so ThreadLoadSuccess may carry no thread.
            ThreadLoadSuccess(chatThreadState.value as ChatThread?)
        }

        is ErrorUiState -> when (val errorCode = chatThreadState.errorCode) {
            // Error code 5 gives Idle instead of a failure; every other code becomes ErrorFailure.
            5 -> {
                Idle()
            }

            else -> {
                ErrorFailure(errorCode)
            }
        }

        else -> {
            // Any state other than SuccessUiState or ErrorUiState is thrown as an
            // IllegalStateException.
            throw IllegalStateException("Illegal state for FindChatThreadUseCase")
        }
    }
