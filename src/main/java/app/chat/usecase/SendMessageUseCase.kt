/*
 * Builds a new outgoing message for a thread from the current ward user, a freshly generated id
 * and a UTC creation time. It then hands the message to sendMessageAndRecordStatus, which stores
 * and sends it.
 */
package app.chat.usecase

import app.chat.thread.AssociationDto
import app.chat.thread.Participant
import app.rooms.wards.WardRepository
import com.branelor.chat.provider.domain.models.Message
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

suspend fun SendMessageUseCase.sendMessage(
    threadId: String,
    messageId: String,
    metadata: AssociationDto?,
    associationInfos: List<Participant>?,
    shouldNotify: Boolean
): ResultMarker {
    // A null participant list becomes empty and null metadata becomes a default AssociationDto, so
    // Message always receives non-null values for both.
    val safeAssociationInfos = associationInfos ?: listOf()
    val currentWard =
        (wardRepository as WardRepository).currentUser.value.toParticipant()
    val generatedId = MessageIdGenerator.generate()
    // Creation time as a UTC timestamp string
    val utcNow = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
    // The formatter's zone must also be UTC. A Calendar's time is only an instant, so without this
    // it would print in the device zone while still appending a literal Z.
    val createdAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(utcNow)
    // The generated id fills the first two fields and the caller's messageId is passed separately.
    // Status starts at 1 before sendMessageAndRecordStatus stores a copy with 3 or 2.
    val message = Message(
        generatedId,
        generatedId,
        threadId,
        createdAt,
        currentWard,
        metadata ?: AssociationDto(),
        safeAssociationInfos,
        messageId,
        status = 1,
    )
    return sendMessageAndRecordStatus(message, shouldNotify)
}
