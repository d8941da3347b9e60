/*
 * Request body that flags one message with a reason and its type, sent as snake_case JSON.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Not a data class, so instances compare by identity.
 */
@Keep
class FlagMessageApiDTO(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("reason_type")
    val reasonType: String,
    @SerializedName("additional_info")
    val additionalInfo: String
)
