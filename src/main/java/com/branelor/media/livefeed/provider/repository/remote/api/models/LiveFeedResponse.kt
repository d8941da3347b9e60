package com.branelor.media.livefeed.provider.repository.remote.api.models

import androidx.annotation.Keep
import xp.b_2

@Keep
data class LiveFeedResponse(
    @b_2("id")
    val id: Long? = null,
    @b_2("status")
    val status: String? = null,
    @b_2("author")
    val author: String? = null,
    @b_2("time_ago")
    val timeAgo: String? = null,
    @b_2("avatar")
    val avatar: String? = null,
    @b_2("live_feed_images")
    val liveFeedImages: List<LiveFeedImageResponse>? = null,
) {
    override fun toString(): String {
        return "LiveFeedResponse(id=$id, status=$status, author=$author, timeAgo=$timeAgo, avatar=$avatar, liveFeedImages=$liveFeedImages)"
    }
}
