package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AuthApiUser(
    @b_2("id") val id: Long? = null,
    @b_2("email") val email: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("parent_organization_id") val parentOrgId: Long? = null,
    @b_2("global_posting") val hasGlobalPosting: Boolean? = null,
    @b_2("service_permissions") val permissions: Map<String, String>? = null
)
