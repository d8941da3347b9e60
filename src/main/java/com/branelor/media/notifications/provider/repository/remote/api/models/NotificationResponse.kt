/*
 * Gson model for one notification, with its message and a day and month held as strings, each null
 * when missing.
 */
package com.branelor.media.notifications.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationResponse(
    @SerializedName("message")
    val message: String?= null,

    @SerializedName("day")
    val day: String?= null,

    @SerializedName("month")
    val month: String?= null,
)
