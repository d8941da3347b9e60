package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class TranslatedDTO(
    @JsonKey("content")
    val content: String? = null,
    @JsonKey("language")
    val language: String? = null
)
