package app.livefeed.model

import app.livefeed3.LiveFeedUI

/** One page of a section's live feed: its posts and the number of pages the feed has. */
data class LiveFeedList(
    val liveFeed: List<LiveFeedUI>,
    val totalPages: Int,
)
