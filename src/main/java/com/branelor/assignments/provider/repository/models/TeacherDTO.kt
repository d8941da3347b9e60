package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonName

@Keep
data class TeacherDTO(
    @JsonName("id") val id: String? = null,
    @JsonName("firstName") val firstName: String? = null,
    @JsonName("lastName") val lastName: String? = null,
    @JsonName("avatarUrl") val avatarUrl: String? = null,
    @JsonName("userId") val userId: String? = null
)
