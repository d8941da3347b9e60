/*
 * Gson model of the connection init message, whose type defaults to connection_init. The default
 * payload, a bare Any(), serializes as an empty JSON object.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionInit(
    @SerializedName("type")
    val type: String = "connection_init",
    @SerializedName("payload")
    val payload: Any = Any()
)
