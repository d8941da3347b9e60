/*
 * Holds one school's branding payload as Gson reads it; the secondary_organization keys fill the
 * school id and name, and missing keys stay null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from removal during code shrinking because Gson sets these properties by reflection.
 */
@Keep
data class SchoolBrandingResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("secondary_organization_id") val schoolId: Long? = null,
    @SerializedName("secondary_organization_name") val schoolName: String? = null,
    @SerializedName("logo") val logo: LogoDTO? = null,
    @SerializedName("info") val info: InfoDTO? = null
)
