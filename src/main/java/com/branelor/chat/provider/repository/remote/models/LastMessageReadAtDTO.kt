/*
 * Records when a user last read a chat thread.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Property threadId maps to the JSON key "chatThreadId"; every field is nullable and defaults to
 * null.
 */
@Keep
data class LastMessageReadAtDTO(
    @SerializedName("chatThreadId")
    val threadId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("lastMessageReadAt")
    val lastMessageReadAt: Long? = null
)
