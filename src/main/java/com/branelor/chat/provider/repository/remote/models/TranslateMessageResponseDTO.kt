package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class TranslateMessageResponseDTO(
    @JsonKey("message_id")
    val messageId: String,
    @JsonKey("content")
    val content: String,
)
