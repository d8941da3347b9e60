package app.feed

/**
 * Base of the items shown in the combined and live feeds (news articles, live feed posts).
 * [baseId] is the id the diff callbacks compare to tell two items apart.
 */
abstract class FeedItem(id: Long) {
    val baseId: Long = id
}
