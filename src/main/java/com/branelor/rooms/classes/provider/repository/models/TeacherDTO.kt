package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class TeacherDTO(
    @b_2("archivedAt") val archivedAt: String?,
    @b_2("avatarUrl") val avatarUrl: String?,
    @b_2("classCount") val classCount: String?,
    @b_2("createdAt") val createdAt: String?,
    @b_2("email") val email: String?,
    @b_2("entityType") val entityType: String?,
    @b_2("firstName") val firstName: String?,
    @b_2("id") val id: String?,
    @b_2("lastName") val lastName: String?,
    @b_2("updatedAt") val updatedAt: String?
)
