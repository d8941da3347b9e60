package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class MenusResponse (
    @b_2("menus")
    val menus: List<MenuResponse>? = null,
    @b_2("meta") val meta: DiningMetaResponse? = null,
)
