package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class TimeZoneData(
    @b_2("type")
    val type: String? = "",
    @b_2("id")
    val id: String? = "",
    @b_2("attributes")
    val attributes: TimeZoneAttribute = TimeZoneAttribute()
)
