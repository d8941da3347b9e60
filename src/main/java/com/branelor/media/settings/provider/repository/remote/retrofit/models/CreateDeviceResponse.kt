package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class CreateDeviceResponse(
    @b_2("success") val isSuccess: Boolean? = null,
    @b_2("data") val data: DeviceDataDTO? = null
)
