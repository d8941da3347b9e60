package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class LinksDTO(
    @b_2("forms")
    val forms: String? = null
)
