/*
 * Gson model of the server's reply to attachment creation, mapping its camelCase keys to
 * snake_case properties, except alt_text, which keeps its key; isFlagged is the only property
 * without a default.
 */
package com.branelor.attachments.provider.repository.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreateAttachmentResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("presignedUrl") val presigned_url: String? = null,
    @SerializedName("publicUrl") val public_url: String? = null,
    @SerializedName("fileName") val file_name: String? = null,
    @SerializedName("mimeType") val mime_type: String? = null,
    @SerializedName("alt_text") val alt_text: String? = null,
    @SerializedName("isFlagged") val isFlagged: Boolean,
)
