package news.ui

import com.branelor.media.news.ui.NewsFragment
import flows.collectLatest
import shared.LaunchScope

class NewsStateCollector(private val fragment: NewsFragment) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        collectLatest(fragment.newsViewModel.newsPagingFlow, NewsListCollector(fragment))
    }

}
