package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class TimeZoneItem(
    @b_2("name")
    val name: String? = null,
    @b_2("utc_offset")
    val utcOffset: Int? = null,
    @b_2("canonical_name")
    val canonicalName: Boolean? = null
)
