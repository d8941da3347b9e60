/*
 * Creates a chat thread through the repository, saves the returned participants with
 * insertParticipants, and maps the repository state to ThreadSuccess or ThreadError.
 */
package app.chat.usecase

import app.chat.messaging.ChatThreadRepository
import app.chat.thread.Participant
import app.core.ErrorUiState
import app.core.SuccessUiState
import com.google.android.gms.internal.measurement.m3_2

internal suspend fun m3_2.loadChatThread(
    threadId: String,
    participants: List<Participant>
): Result =
    with(D as ChatThreadRepository) {
        // A success with a null value, or any state other than success or error, yields
        // ThreadError(0). An error state passes its own code through.
        when (val chatThreadState = createChatThread(threadId, participants)) {
            is SuccessUiState -> chatThreadState.value?.let { chatThread ->
                insertParticipants(chatThread.participants)
                ThreadSuccess(chatThread)
            } ?: ThreadError(0)

            is ErrorUiState -> ThreadError(chatThreadState.errorCode)
            else -> ThreadError(0)
        }
    }
