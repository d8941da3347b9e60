package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SchoolDTO(
    @b_2("name") val name: String? = null,
    @b_2("id") val id: Long? = null,
    @b_2("token") val token: String? = null,
    @b_2("organization_alias") val organizationAlias: String? = null,
    @b_2("position") val position: Int? = null,
    @b_2("settings") val settings: SettingsDTO? = null,
    @b_2("custom_sections") val sections: List<SectionDTO>? = null,
    @b_2("logo_image_url") val logoUrl: String? = null,
)
