package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class InodeDTO(

    @JsonName("children_count")
    val childrenCount: Int? = null,

    @JsonName("download_url")
    val downloadUrl: String? = null,

    @JsonName("external_arn")
    val externalArn: String? = null,

    @JsonName("filename")
    val filename: String? = null,

    @JsonName("groups")
    val groups: List<String>? = null,

    @JsonName("id")
    val id: Long? = null,

    @JsonName("inode_id")
    val inodeId: String? = null,

    @JsonName("metadata")
    val metadata: InodeMetadataDTO? = null,

    @JsonName("mime_group")
    val mimeGroup: String? = null,

    @JsonName("owner")
    val owner: InodeOwnerDTO? = null,

    @JsonName("parent_id")
    val parentId: Long? = null,

    @JsonName("read_only")
    val readOnly: Boolean? = null,

    @JsonName("type")
    val type: String? = null,

    @JsonName("user_id")
    val userId: String? = null,

    @JsonName("public")
    val isFilePublic: Boolean? = null
)
