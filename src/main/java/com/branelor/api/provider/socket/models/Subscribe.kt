package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class Subscribe(
    @field:b_2("channel") val channel: String,
    @field:b_2("chat_subscription_id") val chatSubscription: String? = null,
    @field:b_2("chat_thread_id") val threadSubscription: String? = null,
    @field:b_2("messages") val messages: String? = null
)
