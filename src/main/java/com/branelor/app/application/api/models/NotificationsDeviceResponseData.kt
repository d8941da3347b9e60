/*
 * Server id and notification flag of a registered device. The key isEnable_notifications maps to
 * notificationsEnabled, and absent keys stay null.
 */
package com.branelor.app.application.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationsDeviceResponseData(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("isEnable_notifications")
    val notificationsEnabled: Boolean? = null,
)
