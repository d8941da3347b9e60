/*
 * Loads a single chat thread through safeApiCall and wraps the thread, mapped for the current
 * user, in a success or error UI state.
 */
package app.chat.messaging

import app.core.SuccessResult
import app.core.SuccessUiState
import app.core.ErrorUiState
import app.core.ValueSource
import app.core.orZero
import app.network.result.safeApiCall

class FetchChatThreadCoroutine(
    private val repository: ChatRealtimeManager,
    private val threadId: String
) {
    suspend operator fun invoke(): ValueSource {
        // safeApiCall runs the LoadThreadCoroutine invoke reference, so the branch below depends
        // only on whether a SuccessResult came back.
        val response =
            safeApiCall(
                LoadThreadCoroutine(
                    repository,
                    threadId
                )::invoke
            )
        return if (response is SuccessResult) {
            SuccessUiState(
                repository.mapper.run {
                    this.toChatThread(
                        currentUserId = repository.currentUserId,
                        chatThreadDTO = response.data
                    )
                }
            )
        } else {
            // On error the mapper still runs over response.data, and the state also gets the
            // result's label and its count passed through orZero.
            ErrorUiState(
                repository.mapper.run {
                    this.toChatThread(
                        currentUserId = repository.currentUserId,
                        chatThreadDTO = response.data
                    )
                },
                response.label,
                response.count.orZero()
            )
        }
    }
}
