package app.chat.messaging

import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** The last own message the socket echoed back: the thread's read counts changed, so screens showing them reload. */
class ReadCountState : Flow<Message?> {
    private val state = MutableStateFlow<Message?>(null)

    fun update(message: Message) {
        state.value = message
    }

    override suspend fun collect(collector: FlowCollector<Message?>) {
        state.collect(collector)
    }
}
