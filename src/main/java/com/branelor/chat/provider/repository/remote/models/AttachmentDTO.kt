/*
 * Gson attachment model. The alternates let multi-word fields be read from snake_case or camelCase
 * keys, and serialising writes snake_case. The unannotated isFlagged uses its property name as its
 * key and defaults to false.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class AttachmentDTO(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName(value = "alt_text", alternate = ["altText"])
    val altText: String? = null,

    @SerializedName(value = "file_name", alternate = ["fileName"])
    val fileName: String? = null,

    @SerializedName(value = "mime_type", alternate = ["mimeType"])
    val mimeType: String? = null,

    @SerializedName("url")
    val url: String? = null,

    val isFlagged: Boolean? = false
)
