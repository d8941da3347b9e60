package com.branelor.auth.provider.z.migration.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionFlagDTO(
    @b_2("name")
    val name: String? = null,
    @b_2("is_enabled")
    val isEnabled: Boolean? = null
)
