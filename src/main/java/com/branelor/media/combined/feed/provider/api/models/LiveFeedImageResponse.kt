/*
 * Holds one image from the live feed API as Gson reads it; each field is nullable and stays null
 * when its JSON key is absent.
 */
package com.branelor.media.combined.feed.provider.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveFeedImageResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("url") val url:String? = null,
    @SerializedName("alt_text") val altText:String? = null,
    @SerializedName("height") val height:Int? = null,
    @SerializedName("width") val width:Int? = null,


    )
