/*
 * One feed post with optional text fields and its images, passing its id to FeedItem.
 */
package app.livefeed3

import app.feed.FeedItem

data class LiveFeedUI(
    val id: Long,
    val status: String?,
    val author: String?,
    val timeAgo: String?,
    val avatar: String?,
    val liveFeedImages: List<LiveFeedImageUI>
) : FeedItem(id = id)
