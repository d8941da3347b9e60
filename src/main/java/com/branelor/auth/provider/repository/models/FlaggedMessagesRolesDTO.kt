/*
 * Per-role Boolean flags for Gson; each defaults to false, so an absent key gives false but an
 * explicit JSON null gives null.
 */
package com.branelor.auth.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FlaggedMessagesRolesDTO(
    @SerializedName("staff")
    val staff: Boolean? = false,
    @SerializedName("student")
    val student: Boolean? = false,
    @SerializedName("guardian")
    val guardian: Boolean? = false
)
