/*
 * Carries one teacher record that Gson decodes from JSON. Each property is bound to the key in its
 * SerializedName, and every field is a nullable String, so counts and timestamps stay unparsed
 * text.
 */
package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Keep protects this class from code shrinking, since Gson fills it by reflection.
 */
@Keep
data class TeacherDTO(
    @SerializedName("archivedAt") val archivedAt: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("classCount") val classCount: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("entityType") val entityType: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("updatedAt") val updatedAt: String?
)
