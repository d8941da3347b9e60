/*
 * Holds one class's content as Gson decodes it. Nested colorCodes and owner reuse
 * ClassInfoColorCode and TeacherDTO, so one JSON object fills the whole tree, including the
 * teacher data.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.rooms.classes.provider.repository.models.TeacherDTO
import com.google.gson.annotations.SerializedName
/**
 * Every parameter except translatedContentDTO defaults to null. That property is read from the
 * JSON key translated, not from its own name.
 */
@Keep
data class ClassInfoContentDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("className") val className: String? = null,
    @SerializedName("buildingId") val buildingId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("colorCodes") val colorCodes: List<ClassInfoColorCode>? = null,
    @SerializedName("published") val published: Boolean? = null,
    @SerializedName("owner") val owner: TeacherDTO? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("archivedAt") val archivedAt: String? = null,
    @SerializedName("translated") val translatedContentDTO: TranslatedContentDTO
)
