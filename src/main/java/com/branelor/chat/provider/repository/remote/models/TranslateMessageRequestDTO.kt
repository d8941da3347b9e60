/*
 * Builds a translation request. Both fields are required, and they are written as "message_id" and
 * "target_language".
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TranslateMessageRequestDTO(
    @SerializedName(value = "message_id", alternate = ["messageId"])
    val messageId: String,
    @SerializedName(value = "target_language", alternate = ["targetLanguage"])
    val targetLanguage: String
)
