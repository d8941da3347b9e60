package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.ApiField

@Keep
data class FolderResponse(
    @ApiField("ancestry")
    val ancestry: Any? = null,
    @ApiField("items_count")
    val itemsCount: Int? = null,
    @ApiField("containable_id")
    val containableId: Any? = null,
    @ApiField("containable_type")
    val containableType: Any? = null,
    @ApiField("created_at")
    val createdAt: String? = null,
    @ApiField("custom_section_id")
    val customSectionId: Int? = null,
    @ApiField("deleted_at")
    val deletedAt: Any? = null,
    @ApiField("folder_name")
    val folderName: String? = null,
    @ApiField("id")
    val id: Long? = null,
    @ApiField("parent_organization_id")
    val parentOrganizationId: Int? = null,
    @ApiField("position")
    val position: Int? = null,
    @ApiField("secondary_organization_id")
    val secondaryOrganizationId: Int? = null,
    @ApiField("updated_at")
    val updatedAt: String? = null,
    @ApiField("user_id")
    val userId: Any? = null,
    @ApiField("assets")
    var assets: List<FileResponse>? = null,
    @ApiField("folders")
    var folders: List<FolderResponse>? = emptyList(),
)
