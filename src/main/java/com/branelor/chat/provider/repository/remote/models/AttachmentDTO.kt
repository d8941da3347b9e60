package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AttachmentDTO(

    @b_2("id")
    val id: String? = null,

    @b_2(value = "alt_text", alternate = ["altText"])
    val altText: String? = null,

    @b_2(value = "file_name", alternate = ["fileName"])
    val fileName: String? = null,

    @b_2(value = "mime_type", alternate = ["mimeType"])
    val mimeType: String? = null,

    @b_2("url")
    val url: String? = null,

    val isFlagged: Boolean? = false
)
