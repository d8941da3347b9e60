/*
 * Device record nested in CreateDeviceResponse. The JSON key isEnable_notifications maps to
 * notificationsEnabled, and either field may be null.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceDataDTO(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("isEnable_notifications") val notificationsEnabled: Boolean? = null
)
