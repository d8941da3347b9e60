/*
 * Describes one node of a remote document tree as decoded from JSON, nesting an InodeMetadataDTO
 * and an InodeOwnerDTO. Each property is bound to its snake_case key by @SerializedName, and all
 * of them are nullable with a null default, so a key absent from the response leaves null and
 * callers must check each value.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class InodeDTO(

    @SerializedName("children_count")
    val childrenCount: Int? = null,

    @SerializedName("download_url")
    val downloadUrl: String? = null,

    @SerializedName("external_arn")
    val externalArn: String? = null,

    @SerializedName("filename")
    val filename: String? = null,

    @SerializedName("groups")
    val groups: List<String>? = null,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("inode_id")
    val inodeId: String? = null,

    @SerializedName("metadata")
    val metadata: InodeMetadataDTO? = null,

    @SerializedName("mime_group")
    val mimeGroup: String? = null,

    @SerializedName("owner")
    val owner: InodeOwnerDTO? = null,

    @SerializedName("parent_id")
    val parentId: Long? = null,

    @SerializedName("read_only")
    val readOnly: Boolean? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("public")
    val isFilePublic: Boolean? = null
)
