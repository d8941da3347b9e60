package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.ApiField

@Keep
data class FileResponse(
    @ApiField("file_extension")
    val fileExtension: String? = null,
    @ApiField("file_name")
    val fileName: String? = null,
    @ApiField("file_size")
    val fileSize: String? = null,
    @ApiField("folder_id")
    val folderId: Any? = null,
    @ApiField("short_url")
    val shortUrl: String? = null,
    @ApiField("url")
    val url: String? = null,
    @ApiField("public")
    val isFilePublic: Boolean? = null,
)
