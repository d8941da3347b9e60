package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonName

@Keep
data class AttachmentDTO(
    @JsonName("id")
    val id: String? = null,
    @JsonName("fileName")
    val fileName: String? = null,
    @JsonName("url")
    val url: String? = null,
    @JsonName("mimeType")
    val mimeType: String? = null,
    @JsonName("altText")
    val altText: String? = null,
    @JsonName("isFlagged")
    val isFlagged: Boolean,
)
