/*
 * Gson model for one live feed entry, with its status text, author, relative time, avatar and
 * nested images, all nullable with null defaults.
 */
package com.branelor.media.livefeed.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveFeedResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("time_ago")
    val timeAgo: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("live_feed_images")
    val liveFeedImages: List<LiveFeedImageResponse>? = null,
) {
    /**
     * Nested images print through the toString that LiveFeedImageResponse gets as a data class.
     */
    override fun toString(): String {
        return "LiveFeedResponse(id=$id, status=$status, author=$author, timeAgo=$timeAgo, avatar=$avatar, liveFeedImages=$liveFeedImages)"
    }
}
