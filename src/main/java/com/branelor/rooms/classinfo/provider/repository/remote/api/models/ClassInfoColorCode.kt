package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class ClassInfoColorCode(
    @b_2("code")
    val code: String? = null,

    @b_2("selected")
    val selected: Boolean? = null
)
