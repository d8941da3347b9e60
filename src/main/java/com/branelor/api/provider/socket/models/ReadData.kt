/*
 * Gson payload carrying a token, a chat thread id and message ids; action defaults to "speak" when
 * not given.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReadData(

    @field:SerializedName("token") val token: String,
    @field:SerializedName("chat_thread_id") val threadId: String,
    @field:SerializedName("messages_ids") val messages: List<String>,
    @field:SerializedName("action") val action: String = "speak"
)
