/*
 * Pagination link strings read from a "links" JSON object; each field stays null when its key is
 * absent.
 */
package com.branelor.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinksResponse(
    @SerializedName("first") val first: String? = null,
    @SerializedName("last") val last: String? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("previous") val previous: String? = null,
)
