package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AuthServiceUserDTO(
    @b_2("sub") val sub: String? = null,
    @b_2("email") val email: String? = null,
    @b_2("avatar") val avatar: String? = null,
    @b_2("roles") val roles: AuthServiceUserRolesDTO? = null,
    @b_2("client") val client: Int? = null,
    @b_2("pending_terms_of_use") val pendingTermsOfUse: Boolean = true
)
