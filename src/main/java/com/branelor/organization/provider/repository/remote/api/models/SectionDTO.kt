package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SectionDTO(
    @b_2("id") val id: Long? = null,
    @b_2("name") val name: String? = null,
    @b_2("icon") val icon: String? = null,
    @b_2("name_underscore") val nameUnderscore: String? = null,
    @b_2("links") val links: LinksDTO? = null,
    @b_2("first_filter") val firstFilter: Any? = null,
    @b_2("section_filters") val filters: List<FilterDTO>? = null,
    @b_2("features") val features: List<String>? = null,
    @b_2("position") val position: Int? = null
)
