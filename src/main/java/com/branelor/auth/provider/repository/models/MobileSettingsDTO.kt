package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonKey

@Keep
data class MobileSettingsDTO(
    @JsonKey("rooms_enabled")
    val roomsEnabled: Boolean? = false,
    @JsonKey("media_enabled")
    val mediaEnabled: Boolean? = false,
    @JsonKey("flagged_messages")
    val flaggedMessages: Boolean? = false,
    @JsonKey("flagged_messages_for_roles")
    val flaggedMessagesRole: FlaggedMessagesRolesDTO? = null,
    @JsonKey("chat_max_participants")
    val chatMaxParticipants: Int? = null,
    @JsonKey("enabled_behavior")
    val enabledBehavior: Boolean? = false
)
