/*
 * Gson request body that asks the server to create an attachment from a file name, MIME type and
 * alt text.
 */
package com.branelor.attachments.provider.repository.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreateAttachmentRequestDTO(
    @SerializedName("file_name") val file_name: String? = null,
    @SerializedName("mime_type") val mime_type: String? = null,
    @SerializedName("alt_text") val alt_text: String? = null,
)
