package news.ui

import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.flow.collectLatest

class NewsStateCollector(private val fragment: NewsFragment) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        fragment.newsViewModel.newsPagingFlow.collectLatest(NewsListCollector(fragment))
    }

}
