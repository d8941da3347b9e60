package com.branelor.media.livefeed.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import xp.b_2

@Keep
data class LiveFeedListResponse(
    @b_2("live_feeds")
    val liveFeed: List<LiveFeedResponse>? = null,
    @b_2("meta")
    val meta: MetaResponse? = null,
)
