package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class IncentiveDTO(
    @field:b_2(alternate = ["incentive_id"], value = "incentiveId") val id: String? = null,
    @field:b_2("title") val title: String? = null,
    @field:b_2("value") val value: Int? = null,
    @field:b_2("type") val type: String? = null,
    @field:b_2(alternate = ["icon_url"], value = "iconUrl") val icon: String? = null,
    @field:b_2(alternate = ["created_at"], value = "createdAt") val createdAt: String? = null,
)
