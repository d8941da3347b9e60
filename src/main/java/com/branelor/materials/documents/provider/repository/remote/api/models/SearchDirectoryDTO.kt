package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class SearchDirectoryDTO(
    @b_2("inodes")
    val inodes: List<InodeDTO>? = null
)
