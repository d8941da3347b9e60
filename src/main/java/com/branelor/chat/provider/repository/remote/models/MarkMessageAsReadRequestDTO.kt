package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import xp.SerializedName

@Keep
class MarkMessageAsReadRequestDTO(
    @SerializedName("chatThreadId") val chatThreadId: String
)
