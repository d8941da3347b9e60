/*
 * Payload for flagging one message in a chat thread.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Callers must give the thread and message ids; action defaults to "update" and type to "flag".
 * Gson drops null optional fields unless serializeNulls is set.
 */
@Keep
data class FlagMessage(
    @SerializedName("chat_thread_id") val threadId: String,
    @SerializedName("action") val action: String = "update",
    @SerializedName("chat_thread_message_id") val chatThreadMessageId: String,
    @SerializedName("additional_info") val additionalInfo: String? = null,
    @SerializedName("reason") val reason: String = "",
    @SerializedName("reason_type") val reasonType: String? = null,
    @SerializedName("type") val type: String = "flag",
)
