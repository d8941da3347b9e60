package com.branelor.app.application.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class NotificationsDeviceResponse(
    @b_2("success")
    val isSuccess: Boolean = false,
    @b_2("data")
    val data: NotificationsDeviceResponseData? = null,
)
