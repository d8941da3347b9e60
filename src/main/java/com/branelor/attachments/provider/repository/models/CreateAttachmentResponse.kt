package com.branelor.attachments.provider.repository.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class CreateAttachmentResponse(
    @JsonKey(value = "id") val id: String? = null,
    @JsonKey(value = "presignedUrl") val presigned_url: String? = null,
    @JsonKey(value = "publicUrl") val public_url: String? = null,
    @JsonKey(value = "fileName") val file_name: String? = null,
    @JsonKey(value = "mimeType") val mime_type: String? = null,
    @JsonKey(value = "alt_text") val alt_text: String? = null,
    @JsonKey(value = "isFlagged") val isFlagged: Boolean,
)
