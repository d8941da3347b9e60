package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class NotificationGroupDTO(
    @b_2("id") val id: Long? = null,
    @b_2("name") val name: String? = null,
    @b_2("org_id") val orgId: Long? = null
)
