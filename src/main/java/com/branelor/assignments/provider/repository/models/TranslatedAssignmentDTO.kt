package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonName

@Keep
data class TranslatedAssignmentDTO(
    @JsonName("instructions") val instructions: String? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("name") val name: String? = null,
)
