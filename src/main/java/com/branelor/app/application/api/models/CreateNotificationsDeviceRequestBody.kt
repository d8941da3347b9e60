package com.branelor.app.application.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class CreateNotificationsDeviceRequestBody(
    @b_2("token")
    private val token: String = "",
    @b_2("uuid")
    private val uuid: String = "",
    @b_2("platform")
    private val platform: String = "Android"
)
