package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class TimeZoneAttribute(
    @b_2("time-zone")
    val timeZone: String = ""
)
