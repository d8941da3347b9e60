package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class LogoDTO(

    @b_2("url")
    val url: String? = null,
)
