/*
 * Open base holding optional "links"; it is null when the JSON omits it.
 */
package com.branelor.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class MetaResponse(
    @SerializedName("links") val links: LinksResponse? = null,
)
