/*
 * Reads a chat message from JSON that names its keys either in snake_case or camelCase. Gson
 * accepts the alternate names when reading, but writes only the first name. isFlagged accepts
 * three spellings. Every field is nullable with a null default, so absent keys give null.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.branelor.api.provider.socket.models.AssociationData
import com.google.gson.annotations.SerializedName

@Keep
data class MessageDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName(value = "chat_thread_id", alternate = ["chatThreadId"]) val chatThreadId: String? = null,
    @SerializedName(value = "delivery_id", alternate = ["deliveryId"]) val deliveryId: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName(value = "created_at", alternate = ["createdAt"]) val createdAt: String? = null,
    @SerializedName(value = "created_by", alternate = ["createdBy"]) val createdBy: String? = null,
    @SerializedName("attachments") val attachments: List<AttachmentDTO>? = null,
    @SerializedName(value = "is_flagged", alternate = ["isFlagged", "flagged"]) val isFlagged: Boolean? = null,
    @SerializedName(value = "flag_details", alternate = ["flagDetails"]) val flagDetails: FlagDetailsDTO? = null,
    @SerializedName("association") val association: AssociationData? = null,
)
