package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class InodeMetadataDTO(

    @JsonName("path")
    val path: String? = null,

    @JsonName("file_size")
    val fileSize: Long? = null,

    @JsonName("mime_group")
    val mimeGroup: String? = null,

    @JsonName("mime_type")
    val mimeType: String? = null
)
