package feed

/**
 * One page of a combined feed: its items (news articles and live-feed posts) and the number of pages the feed has;
 * [totalCount] is the feed's estimated item count.
 */
class FeedPage(
    val elements: List<Any> = emptyList(),
    val totalPages: Int = 0,
) {
    var totalCount: Int = 0
}
