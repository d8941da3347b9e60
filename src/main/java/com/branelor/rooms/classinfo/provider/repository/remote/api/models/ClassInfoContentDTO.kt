package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class ClassInfoContentDTO(
    @b_2("id") val id: String? = null,
    @b_2("className") val className: String? = null,
    @b_2("buildingId") val buildingId: String? = null,
    @b_2("description") val description: String? = null,
    @b_2("colorCodes") val colorCodes: List<ClassInfoColorCode>? = null,
    @b_2("published") val published: Boolean? = null,
    @b_2("owner") val owner: TeacherResponseDTO? = null,
    @b_2("createdAt") val createdAt: String? = null,
    @b_2("updatedAt") val updatedAt: String? = null,
    @b_2("archivedAt") val archivedAt: String? = null,
    @b_2("translated") val translatedContentDTO: TranslatedContentDTO
)
