package com.branelor.app.application.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class NotificationsDeviceResponseData(
    @b_2("id")
    val id: Long? = null,
    @b_2("isEnable_notifications")
    val notificationsEnabled: Boolean? = null,
)
