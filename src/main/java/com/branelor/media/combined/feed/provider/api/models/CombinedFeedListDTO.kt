package com.branelor.media.combined.feed.provider.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

/** A page of the combined feed (news articles and live feed posts) of a section. */
@Keep
data class CombinedFeedListDTO(
    @SerializedName("combined_feeds")
    val combinedFeeds: List<CombinedFeedDTO>? = null,
    @SerializedName("meta")
    val meta: MetaResponse? = null,
)

/** One combined feed entry: an article when [source] is "article", else a live feed post. */
@Keep
data class CombinedFeedDTO(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("content_text")
    val contentText: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("time_ago")
    val timeAgo: String? = null,
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("author_avatar")
    val authorAvatar: String? = null,
    @SerializedName("cover_image")
    val coverImage: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("gallery_images")
    val galleryImages: List<String>? = null,
    @SerializedName("live_feed_images")
    val liveFeedImages: List<LiveFeedImageResponse>? = null,
)
