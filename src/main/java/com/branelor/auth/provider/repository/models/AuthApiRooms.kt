package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class AuthApiRooms(
    @b_2(alternate = ["archivedAt"], value = "archived_at") val archivedAt: String?,
    @b_2(alternate = ["avatarUrl"], value = "avatar_url") val avatarUrl: String?,
    @b_2(alternate = ["clientId"], value = "client_id") val clientId: String?,
    @b_2(alternate = ["createdAt"], value = "created_at") val createdAt: String?,
    @b_2(alternate = ["districtId"], value = "district_id") val districtId: String?,
    @b_2("email") val email: String?,
    @b_2(alternate = ["entityType"], value = "entity_type") val entityType: String?,
    @b_2(alternate = ["firstName"], value = "first_name") val firstName: String?,
    @b_2(alternate = ["lastName"], value = "last_name") val lastName: String?,
    @b_2(alternate = ["updatedAt"], value = "updated_at") val updatedAt: String?,
    @b_2(alternate = ["userId"], value = "user_id") val userId: String?,
)
