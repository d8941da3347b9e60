package com.branelor.auth.provider.z.migration.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionsResponse(
    @b_2("name")
    val id: Int? = null,
    @b_2("type")
    val type: String? = null,
    @b_2("subscriptions")
    val subscriptions: List<SubscriptionDTO>? = null
)
