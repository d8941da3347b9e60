/*
 * Gson model of nullable stream, classwork and messages counts. Each defaults to 0 when the object
 * is built without that argument.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionBadges(
    @SerializedName("stream")
    val stream: Int? = 0,

    @SerializedName("classwork")
    val classwork: Int? = 0,

    @SerializedName("messages")
    val messages: Int? = 0
)
