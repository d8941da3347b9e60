/*
 * Holds a file name and a MIME type in a kept data class.
 */
package com.branelor.attachments.provider.domain

import androidx.annotation.Keep

@Keep
data class CreateAttachmentRequestDTO(
    val file_name: String = "",
    val mime_type: String = "",
)
