package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class DeviceDataDTO(
    @b_2("id") val id: Long? = null,
    @b_2("isEnable_notifications") val notificationsEnabled: Boolean? = null
)
