/*
 * Fetches one page of a thread's messages through safeApiCall and turns the result into a success
 * or error UI state holding the mapped chat list.
 */
package app.chat.messaging

import app.core.ErrorUiState
import app.core.SuccessResult
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.orZero
import app.network.result.safeApiCall

class FetchChatListCoroutine(
    private val repository: ChatRealtimeManager,
    private val threadId: String,
    private val page: Int
) {
    suspend operator fun invoke(): ValueSource {
        // safeApiCall is given the invoke reference of a page fetch, and its result type decides
        // the branch below.
        val response =
            safeApiCall(
                FetchMessagesPageCoroutine(
                    repository,
                    threadId,
                    page
                )::invoke
            )
        return if (response is SuccessResult) {
            SuccessUiState(
                repository.mapper.run {
                    this.toChatList(
                        chatList = response.data,
                        currentUserId = repository.currentUserId
                    )
                }
            )
        } else {
            // On error the mapper still runs over response.data for the current user, and the
            // state also gets the result's label and its count passed through orZero.
            ErrorUiState(
                repository.mapper.run {
                    this.toChatList(
                        chatList = response.data,
                        currentUserId = repository.currentUserId
                    )
                },
                response.label,
                response.count.orZero()
            )
        }
    }
}
