package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonKey

@Keep
data class FlaggedMessagesRolesDTO(
    @JsonKey("staff")
    val staff: Boolean? = false,
    @JsonKey("student")
    val student: Boolean? = false,
    @JsonKey("guardian")
    val guardian: Boolean? = false
)
