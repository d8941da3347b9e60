package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class GroupSubscriptionRequestBody(
    @b_2("group") val group: SubscriptionGroupDTO
)
