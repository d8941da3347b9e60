package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonKey

@Keep
data class AuthTokenDTO(
    @JsonKey("access_token")
    val accessToken: String,
    @JsonKey("created_at")
    val createdAt: Int,
    @JsonKey("expires_in")
    val expiresIn: Int,
    @JsonKey("id_token")
    val idToken: String,
    @JsonKey("refresh_token")
    val refreshToken: String,
    @JsonKey("scope")
    val scope: String,
    @JsonKey("token_type")
    val tokenType: String
)
