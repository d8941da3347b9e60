/*
 * Carries one document record parsed from JSON, with the owner nested as a DocumentOwnerDTO. Every
 * property is nullable with a null default, so an absent key leaves null.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Timestamps and size stay as raw strings. The "groups" key fills groupIds and the "public" key
 * fills isFilePublic.
 */
@Keep
data class DocumentDTO(
	@field:SerializedName("created_at") val createdAt: String? = null,
	@field:SerializedName("download_url") val downloadUrl: String? = null,
	@field:SerializedName("filename") val filename: String? = null,
	@field:SerializedName("id") val id: Long? = null,
	@field:SerializedName("mime_group") val mimeGroup: String? = null,
	@field:SerializedName("mime_type") val mimeType: String? = null,
	@field:SerializedName("owner") val owner: DocumentOwnerDTO? = null,
	@field:SerializedName("size") val size: String? = null,
	@field:SerializedName("children_count") val childrenCount: Int? = null,
	@field:SerializedName("group_names") val groupNames: List<String>? = null,
	@field:SerializedName("groups") val groupIds: List<String>? = null,
	@field:SerializedName("updated_at") val updatedAt: String? = null,
	@field:SerializedName("public") val isFilePublic: Boolean? = null
)
