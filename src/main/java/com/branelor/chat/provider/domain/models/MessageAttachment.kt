package com.branelor.chat.provider.domain.models

/** A file attached to a chat message. */
data class MessageAttachment(
    val id: String = "",
    val fileName: String = "",
    val altText: String = "",
    val mimeType: String = "",
    val url: String = "",
    val isFlagged: Boolean = false
)
