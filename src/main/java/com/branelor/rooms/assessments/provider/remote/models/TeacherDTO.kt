package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep

import serialization.JsonKey

@Keep
data class TeacherDTO(
    @JsonKey("id") val id: String? = null,
    @JsonKey("firstName") val firstName: String? = null,
    @JsonKey("lastName") val lastName: String? = null,
    @JsonKey("avatarUrl") val avatarUrl: String? = null,
    @JsonKey("userId") val userId: String? = null,
)
