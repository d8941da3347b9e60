/*
 * Gson model holding the forms link string, which is null when the key is absent.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinksDTO(
    @SerializedName("forms")
    val forms: String? = null
)
