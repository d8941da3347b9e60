package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AuthServiceUserRolesDTO(
    @b_2("media") val mediaRole: String? = null,
    @b_2("rooms") val roomsRole: String? = null
)
