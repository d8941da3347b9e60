package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class TermsOfUseDTO(
    @b_2("html")
    val content: String? = null
)
