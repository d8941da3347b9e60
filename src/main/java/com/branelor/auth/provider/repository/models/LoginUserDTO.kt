package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import serialization.JsonKey

@Keep
data class LoginUserDTO(
    @JsonKey("client_id")
    val clientId: String = "YOUR_CLIENT_ID",
    @JsonKey("client_secret")
    val clientSecret: String = "YOUR_CLIENT_SECRET",
    @JsonKey("scope")
    val scope: String = "openid",
    @JsonKey("grant_type")
    val grantType: String = "password",
    @JsonKey("username")
    val userName: String? = null,
    @JsonKey("password")
    val password: String? = null,
    @JsonKey("login")
    val phoneNumber: String? = null,
    @JsonKey("otp_attempt")
    val otpAttempt: String? = null
)
