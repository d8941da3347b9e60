package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class InodeOwnerDTO(

    @JsonName("id")
    val id: Long? = null,

    @JsonName("name")
    val name: String? = null
)
