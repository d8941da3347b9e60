/*
 * Gson model of connection headers, written under the host and Authorization keys. The property
 * named header holds the host value.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionHeaderDTO(
    @SerializedName("host")
    val header: String = "subscriptions.example",
    @SerializedName("Authorization")
    val authToken: String = ""
)
