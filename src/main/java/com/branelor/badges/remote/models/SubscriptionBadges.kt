package com.branelor.badges.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionBadges(
    @b_2("stream")
    val stream: Int? = 0,

    @b_2("classwork")
    val classwork: Int? = 0,

    @b_2("messages")
    val messages: Int? = 0
)
