/*
 * Gson command body that pairs an identifier string with a command, which defaults to "subscribe".
 */
package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionCommand(
    @field:SerializedName("identifier") val identifier: String,
    @field:SerializedName("command") val command: String = "subscribe"
)
