package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class MenuResponse (
    @b_2("id") var id: Long? = 0L,
    @b_2("name") var name: String? = null,
    @b_2("breakfast") var breakfast: String? = null,
    @b_2("lunch") var lunch: String? = null,
    @b_2("dinner") var dinner: String? = null,
    @b_2("date") var date: String? = null
)
