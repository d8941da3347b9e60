/*
 * Runs ChatMessagesCall for getChatMessages and reports its outcome on the given flow collector as
 * load states: a loading state first, then one success or error state. The raw response passes
 * through safeUiCall, and only a success is converted to the domain model by the repository's
 * mapper.
 */
package app.chat.messaging

import app.network.result.safeUiCall
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.core.orZero
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessagesCollector(
    private val repository: ChatThreadRepository,
    private val chatThreadId: String,
    private val userId: String,
    private val pageToken: String = ""
) {
    suspend operator fun invoke(collector: FlowCollector<ValueSource>) {
        with(receiver = repository) {
            collector.emit(value = LoadingUiState(data = null))
            val result = with(receiver = ChatMessagesCall(
                repository = repository,
                chatThreadId = chatThreadId,
                userId = userId,
                pageToken = pageToken
            )) { safeUiCall { this@with.invoke() } }
            // The success data is cast to ChatThreadMessagesDTO. A result that is neither success
            // nor error leaves the loading state as the last emission.
            if (result is SuccessUiState) {
                collector.emit(
                    value = SuccessUiState(
                        data = repository.mapper.toChatThreadMessages(
                            dto = result.data as ChatThreadMessagesDTO
                        )
                    )
                )
            }
            if (result is ErrorUiState) {
                collector.emit(
                    value = ErrorUiState(
                        null,
                        result.message ?: "",
                        result.errorCode.orZero(),
                        0
                    )
                )
            }
        }
    }
}
