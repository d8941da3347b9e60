/*
 * Holds a decoded user profile, with role strings nested in AuthServiceUserRolesDTO.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing pending_terms_of_use key leaves pendingTermsOfUse
 * true.
 */
@Keep
data class AuthServiceUserDTO(
    @SerializedName("sub") val sub: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("roles") val roles: AuthServiceUserRolesDTO? = null,
    @SerializedName("client") val client: Int? = null,
    @SerializedName("pending_terms_of_use") val pendingTermsOfUse: Boolean = true
)
