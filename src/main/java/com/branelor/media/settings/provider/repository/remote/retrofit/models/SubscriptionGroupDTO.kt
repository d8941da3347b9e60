package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SubscriptionGroupDTO(@b_2("name") val name: String)
