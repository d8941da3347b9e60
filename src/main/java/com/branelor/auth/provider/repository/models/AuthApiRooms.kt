/*
 * Holds one room record decoded by Gson, with every field a nullable string. Each key is read
 * under its snake_case name or, failing that, its camelCase alternate, and is written back out
 * under the snake_case name.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming properties that Gson matches by reflection; with no
 * defaults, any key absent from the JSON leaves its field null.
 */
@Keep
data class AuthApiRooms(
    @SerializedName(alternate = ["archivedAt"], value = "archived_at") val archivedAt: String?,
    @SerializedName(alternate = ["avatarUrl"], value = "avatar_url") val avatarUrl: String?,
    @SerializedName(alternate = ["clientId"], value = "client_id") val clientId: String?,
    @SerializedName(alternate = ["createdAt"], value = "created_at") val createdAt: String?,
    @SerializedName(alternate = ["districtId"], value = "district_id") val districtId: String?,
    @SerializedName("email") val email: String?,
    @SerializedName(alternate = ["entityType"], value = "entity_type") val entityType: String?,
    @SerializedName(alternate = ["firstName"], value = "first_name") val firstName: String?,
    @SerializedName(alternate = ["lastName"], value = "last_name") val lastName: String?,
    @SerializedName(alternate = ["updatedAt"], value = "updated_at") val updatedAt: String?,
    @SerializedName(alternate = ["userId"], value = "user_id") val userId: String?,
)
