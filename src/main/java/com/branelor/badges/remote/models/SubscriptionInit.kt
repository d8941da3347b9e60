package com.branelor.badges.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionInit(
    @b_2("type")
    val type: String = "connection_init",
    @b_2("payload")
    val payload: Any = Any()
)
