package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonName

@Keep
data class ContentDTO(
    @JsonName("id")
    val id: String? = null,
    @JsonName("content")
    val content: String? = null,
    @JsonName("feedback")
    val feedback: String? = null,
    @JsonName("version")
    val version: String? = null,
    @JsonName("createdAt")
    val createdAt: String? = null,
    @JsonName("turnedAt")
    val turnedAt: String? = null,
    @JsonName("attachments")
    val attachments: List<AttachmentDTO>? = null,
)
