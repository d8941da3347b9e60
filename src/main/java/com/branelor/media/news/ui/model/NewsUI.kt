/*
 * Parcelable UI model for one news entry that hands its id to the FeedItem base constructor; the
 * Parcelize plugin generates the parcel code, so instances can travel in Bundles and Intents. Only
 * title and content accept null, and every property has a default.
 */
package com.branelor.media.news.ui.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.feed.FeedItem
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NewsUI(
    var id: Long = 0,
    var title: String? = "",
    var content: String? = "",
    var content_text: String = "",
    var time_ago: String = "",
    var author: String = "",
    var author_avatar: String = "",
    var cover_image: String = "",
    var link: String = "",
    var gallery_images: List<String> = listOf(),
) : FeedItem(id), Parcelable
