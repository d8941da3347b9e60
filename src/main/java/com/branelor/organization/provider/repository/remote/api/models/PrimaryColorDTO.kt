package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class PrimaryColorDTO(

    @b_2("a")
    val alpha: Int? = null,

    @b_2("hex")
    val hex: String? = null,

    @b_2("hex8")
    val hex8: String? = null,

)
