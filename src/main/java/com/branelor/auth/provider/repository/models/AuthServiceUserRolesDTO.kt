/*
 * Holds two nullable role strings, read from the "media" and "rooms" keys.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthServiceUserRolesDTO(
    @SerializedName("media") val mediaRole: String? = null,
    @SerializedName("rooms") val roomsRole: String? = null
)
