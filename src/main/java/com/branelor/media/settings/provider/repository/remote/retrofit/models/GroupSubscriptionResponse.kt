package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class GroupSubscriptionResponse(@b_2("success") val isSuccess: Boolean? = null)
