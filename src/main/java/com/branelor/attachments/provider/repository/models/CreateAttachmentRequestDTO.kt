package com.branelor.attachments.provider.repository.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class CreateAttachmentRequestDTO(
    @JsonKey(value = "file_name") val file_name: String? = null,
    @JsonKey(value = "mime_type") val mime_type: String? = null,
    @JsonKey(value = "alt_text") val alt_text: String? = null,
)
