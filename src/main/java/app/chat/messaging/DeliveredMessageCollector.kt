/*
 * Emits, once, the participants who read a stored message after it was created, finding the
 * message by its delivery id. Each qualifying read receipt's user id is resolved to a participant
 * row through messagesThreadDao and mapped by the repository's mapper. A missing message or a
 * message with no receipts emits an empty list.
 */
package app.chat.messaging

import app.chat.model2.ReadReceiptEntity
import app.core.orZero
import app.core.parseIsoToEpochSeconds
import com.branelor.chat.provider.domain.models.Message
import app.chat.thread.Participant
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveredMessageCollector(
    private val repository: ChatThreadRepository,
    private val message: Message
) {
    suspend operator fun invoke(collector: FlowCollector<List<Participant>>) {
        with(receiver = repository) {
            collector.emit(
                value = with(receiver = messagesThreadDao) {
                    with(receiver = getMessageByDeliveryId(deliveryId = message.deliveryId)) {
                        // Readers other than the stored participant who read after the message was created
                        return@with this?.readReceipts
                            ?.takeIf(predicate = (List<ReadReceiptEntity>::isNotEmpty))
                            ?.filter {
                                // Example: for a message created at 1000 epoch seconds, with
                                // receipts from the stored participant at 1200, B at 900 and C at
                                // 1100, only C is kept. A createdAt that parses to null counts as
                                // 0.
                                return@filter (it.userId != (this@with?.participant?.userId ?: "")) &&
                                        (it.readAtTimestamp > this@with?.message?.createdAt.parseIsoToEpochSeconds().orZero())
                            }
                            ?.map(transform = {
                                mapper.toParticipant(
                                    participantEntity = messagesThreadDao
                                        .getParticipantByUserId(userId = it.userId)
                                )
                            })
                    }
                }.orEmpty()
            )
        }
    }
}
