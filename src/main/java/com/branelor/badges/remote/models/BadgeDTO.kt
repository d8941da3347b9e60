package com.branelor.badges.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class BadgeDTO(
    @b_2("classwork")
    val classwork: Int,

    @b_2("stream")
    val stream: Int,

    @b_2("messages")
    val messages: Int
)
