package com.branelor.locale.android.local

import androidx.annotation.Keep
import xp.b_2

@Keep
data class LanguageDTO(
    @field:b_2("language") val language: String,
    @field:b_2("code") val code: String
)
