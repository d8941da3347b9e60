/*
 * Loads one page of the combined feed for a section and turns each entry into a news or live-feed
 * UI model. loadFeed asks the API for up to PER_PAGE entries, starting from an optional id and
 * filter range. toPage maps the returned DTO, reads the page number from the last-page link and
 * sets an estimated total count. emptyPage ignores the error and returns a default FeedPage.
 */
package app.feed.combined

import com.branelor.media.combined.feed.provider.api.models.CombinedFeedListDTO
import com.branelor.media.news.ui.model.NewsUI
import extensions.orZeroLong
import feed.FeedPage
import app.livefeed3.LiveFeedImageUI
import app.livefeed3.LiveFeedUI
import paging.PageSource

class CombinedFeedPagingSource(
    val repository: CombinedFeedDependencies,
    val sectionId: Long,
    val startId: Long?,
    val startFilter: Int?,
    val endFilter: Int?,
) : PageSource<CombinedFeedListDTO, FeedPage>() {

    companion object {
        private const val PER_PAGE = 10
    }

    /**
     * Passes the constructor's section id, start id and filter bounds to the API unchanged, with
     * PER_PAGE as the page size.
     */
    override suspend fun loadFeed() = repository.api.getCombinedFeeds(
        sectionId,
        startId,
        startFilter,
        endFilter,
        PER_PAGE
    )

    override fun toPage(dto: CombinedFeedListDTO?): FeedPage {
        val combinedFeeds = dto?.combinedFeeds

        // An entry whose source is "article" becomes NewsUI, and any other source, including null,
        // becomes LiveFeedUI. Missing strings become empty, missing ids become 0 and missing image
        // sizes become 400 by 400. A null DTO or a null feed list gives an empty list.
        val elements = (combinedFeeds?.let { feedDTOS ->
            feedDTOS.map { feedDTO ->
                when (feedDTO.source) {
                    "article" ->
                        NewsUI(
                            feedDTO.id.orZeroLong(),
                            feedDTO.title ?: "",
                            feedDTO.content ?: "",
                            feedDTO.contentText ?: "",
                            feedDTO.timeAgo ?: "",
                            feedDTO.author ?: "",
                            feedDTO.authorAvatar ?: "",
                            feedDTO.coverImage ?: "",
                            feedDTO.link ?: "",
                            feedDTO.galleryImages.orEmpty()
                        )
                    else ->
                        LiveFeedUI(
                            feedDTO.id ?: 0L,
                            feedDTO.status ?: "",
                            feedDTO.author ?: "",
                            feedDTO.timeAgo ?: "",
                            feedDTO.authorAvatar ?: "",
                            feedDTO.liveFeedImages?.map { image ->
                                LiveFeedImageUI(
                                    image.id.orZeroLong(),
                                    image.url ?: "",
                                    image.altText ?: "",
                                    image.height ?: 400,
                                    image.width ?: 400,
                                )
                            } ?: emptyList()
                        )
                }
            }
        } ?: emptyList())

        // Takes the page_no query value from the last link, so "...?page_no=3&sort=x" gives 3. A
        // null or empty link gives 1.
        val currentPage = dto?.meta?.links?.last
            ?.let { lastPage -> if (lastPage.isEmpty()) 1 else lastPage.substringAfter("page_no=").substringBefore("&").toInt() }
            ?: 1

        // Total count is estimated with 20 items per page when there is more than one page
        return FeedPage(elements, currentPage).apply {
            // With 7 elements the count is 7. With 20 or more elements, totalPages 3 gives 60, and
            // totalPages of 1 or less gives 20.
            totalCount =
                if (elements.size < 20) elements.size
                else totalPages
                    .takeIf { it > 1 }
                    ?.let { it * 20 } ?: 20
        }
    }

    override fun emptyPage(error: Any?): FeedPage {
        return FeedPage()
    }
}
