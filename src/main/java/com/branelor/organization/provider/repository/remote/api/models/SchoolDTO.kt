/*
 * Describes one school read from JSON, with its identity, token, settings, sections and logo link.
 * Every property defaults to null, so any absent key leaves null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept for reflective Gson access. The custom_sections key arrives as the sections list.
 */
@Keep
data class SchoolDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("organization_alias") val organizationAlias: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("settings") val settings: SettingsDTO? = null,
    @SerializedName("custom_sections") val sections: List<SectionDTO>? = null,
    @SerializedName("logo_image_url") val logoUrl: String? = null,
)
