/*
 * Incoming chat payload pairing an identifier string with a ChatThreadDTO; either may be null.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class IncommingChatDTO(
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("message")
    val message: ChatThreadDTO?
)
