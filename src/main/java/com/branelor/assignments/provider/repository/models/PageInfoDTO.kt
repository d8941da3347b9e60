package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonName

@Keep
data class PageInfoDTO(
    @JsonName("totalItems")
    val totalItems: String? = null,
    @JsonName("totalPages")
    val totalPages: String? = null,
)
