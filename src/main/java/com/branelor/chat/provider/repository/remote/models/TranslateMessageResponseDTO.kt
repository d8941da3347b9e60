/*
 * Carries one server translation result, the message id and its translated content, read from JSON
 * by Gson.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class TranslateMessageResponseDTO(
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("content")
    val content: String,
)
