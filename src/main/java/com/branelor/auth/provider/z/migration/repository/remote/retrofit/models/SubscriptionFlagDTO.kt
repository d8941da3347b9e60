/*
 * Gson model for one named entry in SubscriptionDTO settings, with its "is_enabled" flag; both
 * fields are nullable.
 */
package com.branelor.auth.provider.z.migration.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionFlagDTO(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null
)
