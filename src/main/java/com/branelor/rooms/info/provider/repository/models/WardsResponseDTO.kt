/*
 * Gson reads a response listing wards into this shape, each ward with an id, name, email and
 * avatar address. The list and every field stay null when their key is absent.
 */
package com.branelor.rooms.info.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WardsResponseDTO(
    @SerializedName("wards") val wards: List<WardDTO>? = null,
) {
    @Keep
    data class WardDTO(
        @SerializedName("userId") val userId: String? = null,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("avatarUrl") val avatarUrl: String? = null,
    )
}
