/*
 * Holds one chat thread as Gson reads it from JSON or writes it back. Every field is nullable, so
 * a key the server leaves out becomes null instead of failing the parse. Participants and the last
 * message sent are nested as ParticipantDTO and MessageDTO.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChatThreadDTO(
    @SerializedName(value = "id") val id: String?,
    @SerializedName(value = "class_id", alternate = ["classId"]) val classId: String?,
    @SerializedName(value = "channel") val channel: String?,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "unread_messages", alternate = ["unreadMessages"]) val unreadMessages: Boolean?,
    @SerializedName(value = "participants") val participants: List<ParticipantDTO>?,
    @SerializedName(value = "attachment_count", alternate = ["attachmentCount"]) val attachmentCount: String?,
    @SerializedName(value = "last_message_sent", alternate = ["lastMessageSent"]) val lastMessageSent: MessageDTO? = null,
    @SerializedName(value = "term_id", alternate = ["termId"]) val termId: String?,
    @SerializedName(value = "unread_messages_count", alternate = ["unreadMessagesCount"]) val unreadMessagesCount: Int?,
    @SerializedName(value = "flagged_message_count", alternate = ["flaggedMessageCount"]) val flaggedMessageCount: Int? = null,
    @SerializedName(value = "totalParticipantsCount") val totalParticipantsCount: Int? = null,
    @SerializedName(value = "createdBy") val createdBy: String? = null,
    @SerializedName(value = "threadType") val threadType: String? = null
)
