/*
 * Gson model for the object under "data", pairing nullable type and id strings with a
 * TimeZoneAttribute read from "attributes", which defaults to an empty attribute.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeZoneData(
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("attributes")
    val attributes: TimeZoneAttribute = TimeZoneAttribute()
)
