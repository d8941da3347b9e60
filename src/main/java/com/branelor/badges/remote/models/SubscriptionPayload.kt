package com.branelor.badges.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionPayload(
    @b_2("data")
    val data: OnUpdateUserBadges?
)
