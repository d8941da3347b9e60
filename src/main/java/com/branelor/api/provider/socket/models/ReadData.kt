package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class ReadData(

    @field:b_2("token") val token: String,
    @field:b_2("chat_thread_id") val threadId: String,
    @field:b_2("messages_ids") val messages: List<String>,
    @field:b_2("action") val action: String = "speak"
)
