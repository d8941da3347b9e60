/*
 * Wraps the list of menus together with the dining meta block; both are null when the response
 * lacks them.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenusResponse (
    @SerializedName("menus")
    val menus: List<MenuResponse>? = null,
    @SerializedName("meta") val meta: DiningMetaResponse? = null,
)
