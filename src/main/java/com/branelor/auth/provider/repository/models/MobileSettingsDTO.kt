/*
 * Mobile feature switches parsed by Gson: Boolean flags default to false and chatMaxParticipants
 * to null, so absent keys leave features off and the participant limit unset.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * flaggedMessagesRole holds the nested per-role flags object.
 */
@Keep
data class MobileSettingsDTO(
    @SerializedName("rooms_enabled")
    val roomsEnabled: Boolean? = false,
    @SerializedName("media_enabled")
    val mediaEnabled: Boolean? = false,
    @SerializedName("flagged_messages")
    val flaggedMessages: Boolean? = false,
    @SerializedName("flagged_messages_for_roles")
    val flaggedMessagesRole: FlaggedMessagesRolesDTO? = null,
    @SerializedName("chat_max_participants")
    val chatMaxParticipants: Int? = null,
    @SerializedName("enabled_behavior")
    val enabledBehavior: Boolean? = false
)
