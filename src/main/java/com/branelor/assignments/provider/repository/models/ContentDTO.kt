/*
 * Models content with its feedback, version, timestamps and attachments, as Gson reads it from
 * JSON.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Each property defaults to null, so a missing attachments key gives null, not an empty list.
 */
@Keep
data class ContentDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("feedback")
    val feedback: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("turnedAt")
    val turnedAt: String? = null,
    @SerializedName("attachments")
    val attachments: List<AttachmentDTO>? = null,
)
