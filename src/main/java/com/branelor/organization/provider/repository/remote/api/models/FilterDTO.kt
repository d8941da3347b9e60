/*
 * Gson model for one filter; each field is nullable, so a missing key arrives as null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterDTO(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("position")
    val position: Int? = null
)
