/*
 * Carries the message part of one submission history entry, read by Gson from same-named JSON
 * keys.
 */
package com.branelor.submit.assignment.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key or list stays null rather than empty.
 */
@Keep
data class MessageSubmissionHistoryDTO(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("attachments")
    val attachments: List<AttachmentDTO>? = null,
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("feedback")
    val feedback: String? = null,
    @SerializedName("status")
    val status: String? = null
)
