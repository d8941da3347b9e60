package com.branelor.badges.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class BadgeSubscriptionDisconnectCommand(
    @b_2("type")
    val type: String = "stop",

    @b_2("id")
    val id: String
)
