package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AssociationDTO(

    @b_2("id")
    val id: String? = null,

    @b_2("text")
    val text: String? = null,

    @b_2("type")
    val type: String? = null
)
