package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class FilterDTO(
    @b_2("id")
    val id: Long? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("position")
    val position: Int? = null
)
