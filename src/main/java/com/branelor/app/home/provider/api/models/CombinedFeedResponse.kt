/*
 * Models one combined-feed item as Gson reads it from JSON, with each property bound to its
 * snake_case key by @SerializedName. Every property is nullable and defaults to null, so a missing
 * key leaves that property null. Nested images arrive as LiveFeedImageResponse objects, and
 * gallery images as plain strings.
 */
package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep
import com.branelor.media.combined.feed.provider.api.models.LiveFeedImageResponse
import com.google.gson.annotations.SerializedName

@Keep
data class CombinedFeedResponse(

    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("content_text")
    var content_text: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("time_ago")
    var time_ago: String? = null,
    @SerializedName("author")
    var author: String? = null,
    @SerializedName("author_avatar")
    var author_avatar: String? = null,
    @SerializedName("cover_image")
    var cover_image: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("live_feed_images")
    val live_feed_images: List<LiveFeedImageResponse>? = null,
    @SerializedName("gallery_images")
    val gallery_images: List<String>? = null,
    @SerializedName("image_large")
    val image_large: String? = null,
)
