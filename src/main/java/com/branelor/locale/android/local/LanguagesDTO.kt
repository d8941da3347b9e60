package com.branelor.locale.android.local

import androidx.annotation.Keep
import xp.b_2

@Keep
data class LanguagesDTO(
    @field:b_2("languages") val languages: List<LanguageDTO>
)
