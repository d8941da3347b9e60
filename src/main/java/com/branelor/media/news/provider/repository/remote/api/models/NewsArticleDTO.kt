/*
 * Gson model of one news article. Every field is nullable and defaults to null, so a missing JSON
 * key leaves null. @SerializedName maps the snake_case keys, and @Keep protects the class from
 * shrinking because Gson fills it through reflection.
 */
package com.branelor.media.news.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewsArticleDTO(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("content_text") val contentText: String? = null,
    @SerializedName("time_ago") val timeAgo: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("author_avatar") val authorAvatar: String? = null,
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("gallery_images") val galleryImages: List<String>? = null,
)
