/*
 * Outer Gson envelope nesting a TimeZoneData under "data", with an empty instance as default.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeZoneBody(
    @SerializedName("data")
    val data: TimeZoneData = TimeZoneData()
)
