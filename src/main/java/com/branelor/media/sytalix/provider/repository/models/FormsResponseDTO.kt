package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import jsonmapping.ApiField
import jsonmapping.JsonIgnoreUnknown

@Type(value = "form")
@JsonIgnoreUnknown(ignoreUnknown = true)
@Keep
data class FormsResponseDTO(
    @Id
    @ApiField("id")
    val id: String? = null,
    @ApiField("name")
    val name: String? = null,
    @ApiField("status")
    val status: String? = null,
    @ApiField("secondary_organization_id")
    val secondaryOrganizationId: String? = null,
    @ApiField("close_date")
    val closeDate: String? = null,
    @ApiField("url")
    val url: String? = null,
    @ApiField("created_at")
    val createdAt: String? = null,
    @ApiField("unique_id")
    val uniqueId: String? = null,
    @ApiField("settings")
    val settings: Settings? = null,
    @ApiField("brand_id")
    val brandId: String? = null,
    @ApiField("description")
    val description: String? = null,
    @Relationship("icon")
    @ApiField("icon")
    val icon: IconDTO? = null
)
