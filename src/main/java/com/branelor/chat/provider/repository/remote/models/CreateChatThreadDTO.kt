/*
 * Describes the body sent to post a message into a chat thread: the target thread, the attachment
 * ids, the text and its association.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When this object is built in Kotlin code without that argument, updateLastMessageReadAt takes
 * its fixed default string and is sent along with the other fields.
 */
@Keep
data class CreateChatThreadDTO(
    @SerializedName(value = "chatThreadId") val chatThreadId: String,
    @SerializedName(value = "attachment_ids", alternate = ["attachmentsIds"]) val attachmentsIds: List<String>,
    @SerializedName(value = "content") val content: String,
    @SerializedName(value = "association") val chatThreadAssociationDTO: ChatThreadAssociationDTO,
    @SerializedName(value = "deliveryId") val deliveryId: String,
    @SerializedName(value = "updateLastMessageReadAt") val updateLastMessageReadAt: String = "UPDATE_LAST_MESSAGE_READ_AT"
)
