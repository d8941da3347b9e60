package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import jsonmapping.ApiField
import jsonmapping.JsonIgnoreUnknown

@JsonIgnoreUnknown(ignoreUnknown = true)
@Keep
data class Settings(
    @ApiField("school_website_visibility")
    val schoolWebsiteVisibility: Boolean?,
    @ApiField("school_mobile_app_visibility")
    val schoolMobileAppVisibility: Boolean?,
    @ApiField("school_app_menu_visibility")
    val schoolAppMenuVisibility: Boolean?
)
