/*
 * Brand data mapped by Gson names, where every field may be absent from the JSON.
 */
package com.branelor.media.sytalix.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandResponseDTO(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("logo_with_name")
    val logoWithName: Boolean = false,

    @SerializedName("link_color")
    val linkColor: String? = null,

    @SerializedName("primary_color")
    val primaryColor: String? = null,

    @SerializedName("logo")
    val logo: String? = null,
)
