package app.chat.usecase

import app.rooms.wards.WardRepository
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A voice message: the uploaded recording [attachment] sent to [threadId] in a message of its own (no text), made, stored
 * and its send state recorded as [sendMessage] does for a text.
 */
suspend fun SendMessageUseCase.sendVoiceMessage(threadId: String, attachment: MessageAttachment): ResultMarker {
    val generatedId = MessageIdGenerator.generate()
    val createdAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
    val message = Message(
        id = generatedId,
        chatThreadId = threadId,
        deliveryId = generatedId,
        createdAt = createdAt,
        createdBy = (wardRepository as WardRepository).currentUser.value.toParticipant(),
        messageAttachments = listOf(attachment),
        status = 1,
    )
    return sendMessageAndRecordStatus(message, true)
}
