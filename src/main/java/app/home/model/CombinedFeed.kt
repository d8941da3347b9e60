package app.home.model

import com.branelor.app.home.provider.api.models.CombinedFeedResponse

/** One item of the home screen's combined feed: a news article or a live-feed post of the school. */
data class CombinedFeed(
    val id: Long = 0,
    val title: String = "",
    val content: String = "",
    val imageUrl: String = "",
    val source: String = "",
)

// A live-feed post has no title or cover: its author and status stand in, and its first photo
fun CombinedFeedResponse.toCombinedFeed() = CombinedFeed(
    id = id ?: 0,
    title = title ?: author.orEmpty(),
    content = content ?: status.orEmpty(),
    imageUrl = cover_image ?: live_feed_images?.firstOrNull()?.url.orEmpty(),
    source = source.orEmpty(),
)
