/*
 * Top-level home-feed payload grouping events, combined items and menus.
 */
package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty when its key is absent.
 */
@Keep
data class HomeFeedResponse(

    @SerializedName("events")
    var events: List<EventResponse>? = listOf(),
    @SerializedName("combined_feed")
    var combinedFeed: List<CombinedFeedResponse> = listOf(),
    @SerializedName("menus")
    var menus: List<MenuResponse> = listOf()
)
