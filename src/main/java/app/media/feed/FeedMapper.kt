package app.media.feed

import app.livefeed3.LiveFeedUI

/** The live feed's posts as its list shows them: one item a post, in the feed's order. */
class FeedMapper {

    fun mapFeeds(feeds: List<LiveFeedUI>): List<Any> = feeds.map { it }
}
