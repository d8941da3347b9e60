package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class WardsDTO(
    @JsonKey("userId") val userId: String? = null,
    @JsonKey("firstName") val firstName: String? = null,
    @JsonKey("lastName") val lastName: String? = null,
    @JsonKey("avatarUrl") val avatarUrl: String? = null,
)
