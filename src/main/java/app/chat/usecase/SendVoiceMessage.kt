package app.chat.usecase

import app.rooms.wards.WardRepository
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.domain.models.MessageAttachment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * A voice message: the uploaded recording [attachment] sent to [threadId] in a message of its own (no text).
 */
suspend fun SendMessageUseCase.sendVoiceMessage(threadId: String, attachment: MessageAttachment): ResultMarker =
    invoke(threadId, "", listOf(attachment), true)

/**
 * A message with its uploaded [attachments] (SendThreadMessageJob's send): made, stored and its send state recorded as
 * [sendMessage] does for a text; [hasTextTranslation] is whether the participants are told of it.
 */
suspend operator fun SendMessageUseCase.invoke(
    chatThreadId: String,
    content: String,
    attachments: List<MessageAttachment>,
    hasTextTranslation: Boolean
): ResultMarker {
    val generatedId = MessageIdGenerator.generate()
    val createdAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
    val message = Message(
        id = generatedId,
        chatThreadId = chatThreadId,
        deliveryId = generatedId,
        createdAt = createdAt,
        createdBy = (wardRepository as WardRepository).currentUser.value.toParticipant(),
        messageAttachments = attachments,
        content = content,
        status = 1,
    )
    return sendMessageAndRecordStatus(message, hasTextTranslation)
}
