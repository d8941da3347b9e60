/*
 * JSON body naming a channel. The thread, subscription and messages fields default to null, which
 * Gson omits unless serializeNulls is enabled.
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subscribe(
    @field:SerializedName("channel") val channel: String,
    @field:SerializedName("chat_subscription_id") val chatSubscription: String? = null,
    @field:SerializedName("chat_thread_id") val threadSubscription: String? = null,
    @field:SerializedName("messages") val messages: String? = null
)
