package com.branelor.pbis.provider.data.remote.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AuthorDTO(
    @field:b_2(alternate = ["user_id"], value = "userId") val userId: String? = null,
    @field:b_2(alternate = ["first_name"], value = "firstName") val firstName: String? = null,
    @field:b_2(alternate = ["last_name"], value = "lastName") val lastName: String? = null,
    @field:b_2(alternate = ["avatar_url"], value = "avatarUrl") val avatarUrl: String? = null,
)
