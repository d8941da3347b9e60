/*
 * Gson model of the device registration reply. Because every field has a default, absent keys
 * leave isSuccess false and data null.
 */
package com.branelor.app.application.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationsDeviceResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("data")
    val data: NotificationsDeviceResponseData? = null,
)
