package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class TimeZoneBody(
    @b_2("data")
    val data: TimeZoneData = TimeZoneData()
)
