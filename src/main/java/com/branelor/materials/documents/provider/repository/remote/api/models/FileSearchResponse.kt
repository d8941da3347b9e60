package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.ApiField

@Keep
data class FileSearchResponse(
    @ApiField("results")
    val results: List<FileResponse>? = null,
)
