package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class ParentDirectoryDTO(

    @JsonName("created_at")
    val createdAt: String? = null,

    @JsonName("directories")
    val directories: List<DocumentDTO>? = null,

    @JsonName("filename")
    val filename: String? = null,

    @JsonName("files")
    val files: List<DocumentDTO>? = null,

    @JsonName("id")
    val id: Long? = null,

    @JsonName("path")
    val path: List<DocumentPathDTO>? = null,

    @JsonName("updated_at")
    val updatedAt: String? = null
)
