/*
 * Runs FlagMessageCall through safeUiCall and emits its outcome once, unchanged, for
 * ChatThreadRepository.flagMessage's flow. No loading state comes first, so the collector sees a
 * single success or error after the request finishes.
 */
package app.chat.messaging

import app.network.result.safeUiCall
import app.core.ValueSource
import kotlinx.coroutines.flow.FlowCollector

internal class FlagMessageCollector(
    private val repository: ChatThreadRepository,
    private val messageId: String,
    private val userId: String?,
    private val reason: String,
    private val additionalInfo: String
) {
    suspend operator fun invoke(collector: FlowCollector<ValueSource>) {
        val result: ValueSource
        with(receiver = repository) {
            result = with(receiver = FlagMessageCall(
                repository = repository,
                messageId = messageId,
                userId = userId,
                reason = reason,
                additionalInfo = additionalInfo
            )) { safeUiCall { this@with.invoke() } }
            collector.emit(value = result)
        }
    }
}
