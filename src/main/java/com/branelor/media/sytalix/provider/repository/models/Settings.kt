/*
 * Models the nested settings object of a form, a plain JSON object rather than a JSON:API
 * resource, so it has no type or id.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Settings(
    @JsonProperty("school_website_visibility")
    val schoolWebsiteVisibility: Boolean?,
    @JsonProperty("school_mobile_app_visibility")
    val schoolMobileAppVisibility: Boolean?,
    @JsonProperty("school_app_menu_visibility")
    val schoolAppMenuVisibility: Boolean?
)
