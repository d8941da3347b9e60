/*
 * Gson model for a page of live feeds: the "live_feeds" array as LiveFeedResponse items plus a
 * nullable meta block.
 */
package com.branelor.media.livefeed.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

@Keep
data class LiveFeedListResponse(
    @SerializedName("live_feeds")
    val liveFeed: List<LiveFeedResponse>? = null,
    @SerializedName("meta")
    val meta: MetaResponse? = null,
)
