package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class OrganizationInfoResponse(

    @b_2("secondary_organizations")
    val schools: List<SchoolDTO>? = null,

    @b_2("parent_organization_feature_flags")
    val featureFlags: FeatureFlagsDTO? = null

)
