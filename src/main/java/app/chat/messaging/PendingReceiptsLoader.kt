/*
 * Emits, for one message looked up by delivery id, the participants whose read receipts are
 * timestamped before that message's creation time. The list is emitted once through the supplied
 * collector. An empty list is emitted when the stored message is missing or has no receipts.
 */
package app.chat.messaging

import app.core.orZeroLong
import app.core.parseIsoToEpochSeconds
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.FlowCollector

class PendingReceiptsLoader(
    private val repository: ChatThreadRepository,
    private val message: Message
) {
    suspend fun load(collector: FlowCollector<List<Participant>>) {
        collector.emit(
            repository.messagesThreadDao.findMessage(message.deliveryId)
                .takeIf { !it?.readReceipts.isNullOrEmpty() }
                ?.let { messageAndParticipant ->
                    messageAndParticipant.readReceipts
                        ?.filter {
                            // Drops the stored participant's own receipt, or compares against an
                            // empty string when there is none. Example: a createdAt parsed to 1000
                            // keeps a receipt at 990 but drops one at 1000.
                            it.userId != (messageAndParticipant.participant?.userId ?: "") &&
                                    it.readAtTimestamp < orZeroLong(
                                        parseIsoToEpochSeconds(
                                            messageAndParticipant.message?.createdAt
                                        )
                                    )
                        }
                        ?.map {
                            // Runs one DAO lookup per remaining receipt and maps each result to a
                            // Participant.
                            repository.messagesThreadDao.findParticipant(it.userId).run {
                                repository.mapper.mapParticipant(this)
                            }
                        }
                }.orEmpty()
        )
    }
}
