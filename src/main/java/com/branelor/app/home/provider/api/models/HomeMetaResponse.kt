package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class HomeMetaResponse(
    @b_2("school_name")
    val schoolName: String? = null,
    @b_2("logo_url")
    val logoUrl: String? = null
)
