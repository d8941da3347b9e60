package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SettingsDTO(
    @b_2("mobile") val mobile: MobileDTO? = null,
)
