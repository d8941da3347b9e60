/*
 * Gson model for one subscription: its name, the "mobile_enabled" flag and a list of
 * SubscriptionFlagDTO read from "settings"; every field is nullable and starts null.
 */
package com.branelor.auth.provider.z.migration.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionDTO(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("mobile_enabled")
    val mobileEnabled: Boolean? = null,
    @SerializedName("settings")
    val settings: List<SubscriptionFlagDTO>? = null
)
