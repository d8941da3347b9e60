package app.home.model

import com.branelor.app.home.provider.api.models.CombinedFeedResponse
import com.branelor.media.news.ui.model.NewsUI

/** One item of the home screen's combined feed: a news article or a live-feed post of the school. */
data class CombinedFeed(
    val id: Long = 0,
    val title: String = "",
    val content: String = "",
    val imageUrl: String = "",
    val source: String = "",
    // a news article's card opens the article (a live-feed post has none)
    val article: NewsUI? = null,
)

// A live-feed post has no title or cover: its author and status stand in, and its first photo
fun CombinedFeedResponse.toCombinedFeed() = CombinedFeed(
    id = id ?: 0,
    title = title ?: author.orEmpty(),
    content = content ?: status.orEmpty(),
    imageUrl = cover_image ?: live_feed_images?.firstOrNull()?.url.orEmpty(),
    source = source.orEmpty(),
    article = if (source == "article") NewsUI(
        id ?: 0, title.orEmpty(), content.orEmpty(), content_text.orEmpty(), time_ago.orEmpty(), author.orEmpty(),
        author_avatar.orEmpty(), cover_image.orEmpty(), link.orEmpty(), gallery_images.orEmpty()
    ) else null,
)
