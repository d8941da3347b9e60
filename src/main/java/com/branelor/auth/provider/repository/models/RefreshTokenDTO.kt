/*
 * Forms a token refresh request with client credentials, a grant type and the refresh token, each
 * under the JSON key in its annotation. A caller that passes only refreshToken gets the other
 * three preset values. Equality, hashing and toString cover all four fields.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenDTO(
    @field:SerializedName("client_id") val clientId: String = "CLIENT_ID_PLACEHOLDER",
    @field:SerializedName("client_secret") val clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
    @field:SerializedName("grant_type") val grantType: String = "refresh_token",
    @field:SerializedName("refresh_token") val refreshToken: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is RefreshTokenDTO) {
            return false
        }
        if (this.clientId != other.clientId) {
            return false
        }
        if (this.clientSecret != other.clientSecret) {
            return false
        }
        if (this.grantType != other.grantType) {
            return false
        }
        if (this.refreshToken != other.refreshToken) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return ((((this.clientId.hashCode() * 31) +
            this.clientSecret.hashCode()) * 31) +
            this.grantType.hashCode()) * 31 + (this.refreshToken?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RefreshTokenDTO(" +
            "clientId=$clientId, " +
            "clientSecret=$clientSecret, " +
            "grantType=$grantType, " +
            "refreshToken=$refreshToken" +
            ")"
    }
}
