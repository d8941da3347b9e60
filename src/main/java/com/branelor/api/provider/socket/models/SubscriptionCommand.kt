package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionCommand(
    @field:b_2("identifier") val identifier: String,
    @field:b_2("command") val command: String = "subscribe"
)
