/*
 * Gson model for a logo; url is null when the key is missing.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogoDTO(

    @SerializedName("url")
    val url: String? = null,
)
