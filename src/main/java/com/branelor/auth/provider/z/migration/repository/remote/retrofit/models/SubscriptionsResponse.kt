/*
 * Gson model for the top-level subscriptions payload, holding a type and a SubscriptionDTO list;
 * id is read from the JSON "name" key as an integer.
 */
package com.branelor.auth.provider.z.migration.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionsResponse(
    @SerializedName("name")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("subscriptions")
    val subscriptions: List<SubscriptionDTO>? = null
)
