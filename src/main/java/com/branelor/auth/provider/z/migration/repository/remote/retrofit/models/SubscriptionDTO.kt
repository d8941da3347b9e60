package com.branelor.auth.provider.z.migration.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionDTO(
    @b_2("name")
    val name: String? = null,
    @b_2("mobile_enabled")
    val mobileEnabled: Boolean? = null,
    @b_2("settings")
    val settings: List<SubscriptionFlagDTO>? = null
)
