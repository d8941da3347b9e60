package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SingleFolderResponse(
    @b_2("folder")
    val folder: FolderResponse? = null
)
