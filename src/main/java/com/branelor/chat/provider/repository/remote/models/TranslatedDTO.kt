/*
 * Holds a piece of translated content and its language as read by Gson; either field may be null.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class TranslatedDTO(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("language")
    val language: String? = null
)
