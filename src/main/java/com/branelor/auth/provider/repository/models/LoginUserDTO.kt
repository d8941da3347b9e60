/*
 * Carries login fields for Gson; client_id, client_secret, scope "openid" and grant_type
 * "password" are filled in by default, so callers usually set only the credential fields.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * phoneNumber is written under the JSON key login, not phone_number.
 */
@Keep
data class LoginUserDTO(
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID",
    @SerializedName("client_secret")
    val clientSecret: String = "YOUR_CLIENT_SECRET",
    @SerializedName("scope")
    val scope: String = "openid",
    @SerializedName("grant_type")
    val grantType: String = "password",
    @SerializedName("username")
    val userName: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("login")
    val phoneNumber: String? = null,
    @SerializedName("otp_attempt")
    val otpAttempt: String? = null
)
