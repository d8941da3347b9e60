/*
 * Reads a chat participant from JSON in which keys may come snake_case or camelCase. The
 * alternates are used only when reading. lastMessageReadAt is a number rather than a date string.
 * Every field defaults to null, so a missing key never fails the read.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ParticipantDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName(value = "user_id", alternate = ["userId"]) val userId: String? = null,
    @SerializedName(value = "first_name", alternate = ["firstName"]) val firstName: String? = null,
    @SerializedName(value = "last_name", alternate = ["lastName"]) val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"]) val avatarUrl: String? = null,
    @SerializedName(value = "entity_type", alternate = ["entityType"]) val entityType: String? = null,
    @SerializedName("wards") val wards: List<String>? = null,
    @SerializedName(value = "last_message_read_at", alternate = ["lastMessageReadAt"]) val lastMessageReadAt: Long? = null,
    @SerializedName(value = "auto_translate", alternate = ["autoTranslate"]) val autoTranslate: Boolean? = null
)
