/*
 * Describes one incentive for Gson; the properties id and icon map to the keys incentiveId and
 * iconUrl only through the annotations, and type and createdAt stay raw strings.
 */
package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IncentiveDTO(
    @field:SerializedName(alternate = ["incentive_id"], value = "incentiveId") val id: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("value") val value: Int? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName(alternate = ["icon_url"], value = "iconUrl") val icon: String? = null,
    @field:SerializedName(alternate = ["created_at"], value = "createdAt") val createdAt: String? = null,
)
