/*
 * Gson model holding integer badge counts for classwork, stream and messages, read from the JSON
 * keys of the same names.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BadgeDTO(
    @SerializedName("classwork")
    val classwork: Int,

    @SerializedName("stream")
    val stream: Int,

    @SerializedName("messages")
    val messages: Int
)
