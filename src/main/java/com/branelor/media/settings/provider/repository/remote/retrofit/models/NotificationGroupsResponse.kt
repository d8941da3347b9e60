package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class NotificationGroupsResponse(@b_2("groups") val groups: List<NotificationGroupDTO>? = null)
