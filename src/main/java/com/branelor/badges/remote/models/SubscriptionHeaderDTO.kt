package com.branelor.badges.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionHeaderDTO(
    @b_2("host")
    val header: String = "subscriptions.example",
    @b_2("Authorization")
    val authToken: String = ""
)
