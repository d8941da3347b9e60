/*
 * Top-level Gson response for organization info: secondary organizations map to schools, and
 * parent feature flags map to FeatureFlagsDTO, and either may be null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrganizationInfoResponse(

    @SerializedName("secondary_organizations")
    val schools: List<SchoolDTO>? = null,

    @SerializedName("parent_organization_feature_flags")
    val featureFlags: FeatureFlagsDTO? = null

)
