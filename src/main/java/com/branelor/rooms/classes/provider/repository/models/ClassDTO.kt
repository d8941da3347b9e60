/*
 * Holds one class record that Gson parses from JSON, binding each nullable property to its named
 * key; a missing key leaves it null.
 */
package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * archivedAt is typed Any?, so Gson accepts whatever JSON value type arrives there.
 */
@Keep
data class ClassDTO(
    @SerializedName("archivedAt") val archivedAt: Any?,
    @SerializedName("className") val className: String?,
    @SerializedName("colorCode") val colorCode: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("published") val published: Boolean?,
    @SerializedName("teachers") val teachers: List<TeacherDTO>?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("termClassComposeId") val termClassComposeId: String?
)
