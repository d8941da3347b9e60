/*
 * Models one custom section from JSON, with its name forms, links, filters, feature names and
 * position. A key missing from the JSON leaves its property null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because first_filter is typed Any?, Gson picks its runtime shape from the JSON value, for
 * example a map for an object or a Double for a number.
 */
@Keep
data class SectionDTO(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name_underscore") val nameUnderscore: String? = null,
    @SerializedName("links") val links: LinksDTO? = null,
    @SerializedName("first_filter") val firstFilter: Any? = null,
    @SerializedName("section_filters") val filters: List<FilterDTO>? = null,
    @SerializedName("features") val features: List<String>? = null,
    @SerializedName("position") val position: Int? = null
)
