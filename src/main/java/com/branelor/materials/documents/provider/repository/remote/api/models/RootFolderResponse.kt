package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class RootFolderResponse(
    @b_2("assets")
    val assets: List<FileResponse>? = null,
    @b_2("folders")
    val folders: List<FolderResponse>? = null
)
