/*
 * Gson model for one time-zone entry: a name, an integer "utc_offset" and a "canonical_name" flag,
 * each nullable and null by default.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeZoneItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("utc_offset")
    val utcOffset: Int? = null,
    @SerializedName("canonical_name")
    val canonicalName: Boolean? = null
)
