/*
 * Gson model mapping the JSON "time-zone" key to timeZone, which defaults to empty.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeZoneAttribute(
    @SerializedName("time-zone")
    val timeZone: String = ""
)
