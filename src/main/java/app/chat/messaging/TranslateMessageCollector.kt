/*
 * Drives a translation request for ChatThreadRepository.translateMessage: it emits a loading
 * state, runs TranslateMessageCall through safeUiCall, then emits one success or error state. A
 * success's response is reduced to the message id and the translated content, which the UI
 * receives as TranslatedMessageContent.
 */
package app.chat.messaging

import app.network.result.safeUiCall
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import app.chat.thread.TranslatedMessageContent
import app.core.orZero
import com.branelor.chat.provider.repository.remote.models.TranslateMessageResponseDTO
import kotlinx.coroutines.flow.FlowCollector

internal class TranslateMessageCollector(
    private val repository: ChatThreadRepository,
    private val messageId: String,
    private val targetLanguage: String
) {
    suspend operator fun invoke(collector: FlowCollector<ValueSource>) {
        with(receiver = repository) {
            collector.emit(value = LoadingUiState(data = null))
            val result = with(receiver = TranslateMessageCall(
                repository = repository,
                messageId = messageId,
                targetLanguage = targetLanguage
            )) { safeUiCall { this@with.invoke() } }
            if (result is SuccessUiState) {
                // A null response, or a null id or content within it, becomes an empty string, so
                // a success always carries a TranslatedMessageContent.
                val response = result.data as TranslateMessageResponseDTO?
                collector.emit(
                    value = SuccessUiState(
                        data = TranslatedMessageContent(
                            response?.messageId ?: "",
                            response?.content ?: ""
                        )
                    )
                )
            }
            // The message defaults to empty and the error code to zero. Any other kind of result
            // emits nothing after the loading state.
            if (result is ErrorUiState) {
                collector.emit(
                    value = ErrorUiState(
                        data = null,
                        message = result.message ?: "",
                        errorCode = result.errorCode.orZero()
                    )
                )
            }
        }
    }
}
