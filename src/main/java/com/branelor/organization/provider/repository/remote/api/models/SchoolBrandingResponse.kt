package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SchoolBrandingResponse(
    @b_2("id") val id: Long? = null,
    @b_2("secondary_organization_id") val schoolId: Long? = null,
    @b_2("secondary_organization_name") val schoolName: String? = null,
    @b_2("logo") val logo: LogoDTO? = null,
    @b_2("info") val info: InfoDTO? = null
)
