/*
 * Holds one folder node parsed by Gson: its files become FileResponse items and its subfolders
 * become further FolderResponse nodes, so one reply can carry a whole tree. Properties typed Any?
 * hold whatever Gson reads, such as a Double for a number.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Every parameter has a default, so a no-arg constructor exists and Gson keeps the defaults for
 * absent keys. A missing folders key therefore leaves an empty list, not null.
 */
@Keep
data class FolderResponse(
    @SerializedName("ancestry")
    val ancestry: Any? = null,
    @SerializedName("items_count")
    val itemsCount: Int? = null,
    @SerializedName("containable_id")
    val containableId: Any? = null,
    @SerializedName("containable_type")
    val containableType: Any? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("custom_section_id")
    val customSectionId: Int? = null,
    @SerializedName("deleted_at")
    val deletedAt: Any? = null,
    @SerializedName("folder_name")
    val folderName: String? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("parent_organization_id")
    val parentOrganizationId: Int? = null,
    @SerializedName("position")
    val position: Int? = null,
    @SerializedName("secondary_organization_id")
    val secondaryOrganizationId: Int? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("user_id")
    val userId: Any? = null,
    @SerializedName("assets")
    var assets: List<FileResponse>? = null,
    @SerializedName("folders")
    var folders: List<FolderResponse>? = emptyList(),
)
