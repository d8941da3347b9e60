package com.branelor.api.provider.socket.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AssociationData(
    @b_2("id") val id: String = "",
    @b_2("title") val title: String = "",
    @b_2("type") val type: String = "",
)
