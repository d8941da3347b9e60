/*
 * Holds a user record decoded by Gson; every field defaults to null, which gives the class a
 * no-argument constructor.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName binds keys such as parent_organization_id to differently named properties.
 */
@Keep
data class AuthApiUser(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("parent_organization_id") val parentOrgId: Long? = null,
    @SerializedName("global_posting") val hasGlobalPosting: Boolean? = null,
    @SerializedName("service_permissions") val permissions: Map<String, String>? = null
)
