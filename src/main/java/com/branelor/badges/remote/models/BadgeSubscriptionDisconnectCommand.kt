/*
 * Gson model of the message that stops a subscription, identified by id; type defaults to "stop",
 * so callers pass only the id.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BadgeSubscriptionDisconnectCommand(
    @SerializedName("type")
    val type: String = "stop",

    @SerializedName("id")
    val id: String
)
