/*
 * Collects the view model's news paging flow into the adapter. collectLatest cancels an earlier
 * submission as soon as a newer PagingData arrives.
 */
package news.ui

import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class NewsStateCollector(private val fragment: NewsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.newsViewModel.newsPagingFlow.collectLatest(NewsListCollector(fragment))
    }

}
