package com.branelor.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class LinksResponse(
    @b_2("first") val first: String? = null,
    @b_2("last") val last: String? = null,
    @b_2("next") val next: String? = null,
    @b_2("previous") val previous: String? = null,
)
