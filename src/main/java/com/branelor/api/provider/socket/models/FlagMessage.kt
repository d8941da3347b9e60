package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class FlagMessage(
    @b_2("chat_thread_id") val threadId: String,
    @b_2("action") val action: String = "update",
    @b_2("chat_thread_message_id") val chatThreadMessageId: String,
    @b_2("additional_info") val additionalInfo: String? = null,
    @b_2("reason") val reason: String = "",
    @b_2("reason_type") val reasonType: String? = null,
    @b_2("type") val type: String = "flag",
)
