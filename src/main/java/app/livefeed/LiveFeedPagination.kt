/*
 * Turns a live-feed API response into the app's list model, filling defaults for missing fields
 * and getting the page count from the response's meta through the injected parser.
 */
package app.livefeed

import app.livefeed.model.LiveFeedList
import app.livefeed3.LiveFeedImageUI
import app.livefeed3.LiveFeedUI
import app.pagination.PageNumberParser
import com.branelor.media.livefeed.provider.repository.remote.api.models.LiveFeedListResponse

/**
 * The mapper is an extension declared inside the class, so callers need an instance in scope, as
 * in with(pagination) { response.toLiveFeedList() }. A null id becomes 0, a null image url becomes
 * empty, and a missing image size becomes 400 by 400.
 */
class LiveFeedPagination(val basePaginationDataMapper: PageNumberParser) {

    // A live-feed page as the app shows it: its posts with their images, and the feed's page count
    fun LiveFeedListResponse.toLiveFeedList(): LiveFeedList = LiveFeedList(
        liveFeed = liveFeed.orEmpty().map { feed ->
            LiveFeedUI(
                feed.id ?: 0L,
                feed.status,
                feed.author,
                feed.timeAgo,
                feed.avatar,
                feed.liveFeedImages.orEmpty().map { image ->
                    LiveFeedImageUI(image.id ?: 0L, image.url.orEmpty(), image.altText, image.height ?: 400, image.width ?: 400)
                }
            )
        },
        totalPages = basePaginationDataMapper.getLastPageNumber(meta)
    )
}
