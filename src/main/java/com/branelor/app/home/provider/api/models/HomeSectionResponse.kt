/*
 * Gson wrapper pairing an optional home feed with meta, which defaults to an empty
 * HomeMetaResponse.
 */
package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeSectionResponse(
    @SerializedName("home")
    val home: HomeFeedResponse? = null,
    @SerializedName("meta")
    val meta: HomeMetaResponse = HomeMetaResponse()
)
