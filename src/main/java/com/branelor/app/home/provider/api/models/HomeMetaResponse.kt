/*
 * Gson model of a meta object's school name and logo URL; absent keys leave null.
 */
package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeMetaResponse(
    @SerializedName("school_name")
    val schoolName: String? = null,
    @SerializedName("logo_url")
    val logoUrl: String? = null
)
