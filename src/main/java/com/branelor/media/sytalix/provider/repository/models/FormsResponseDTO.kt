/*
 * Holds one form resource from a JSON:API payload of type "form": plain attributes, a nested
 * Settings object and a related icon. Every field is nullable with a null default, so absent
 * attributes stay null, and unknown ones are ignored. Dates stay as raw strings for callers to
 * parse.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Type(value = "form")
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class FormsResponseDTO(
    @Id
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("status")
    val status: String? = null,
    @JsonProperty("secondary_organization_id")
    val secondaryOrganizationId: String? = null,
    @JsonProperty("close_date")
    val closeDate: String? = null,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("created_at")
    val createdAt: String? = null,
    @JsonProperty("unique_id")
    val uniqueId: String? = null,
    @JsonProperty("settings")
    val settings: Settings? = null,
    @JsonProperty("brand_id")
    val brandId: String? = null,
    @JsonProperty("description")
    val description: String? = null,
    @Relationship("icon")
    @JsonProperty("icon")
    val icon: IconDTO? = null
)
