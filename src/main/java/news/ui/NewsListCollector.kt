package news.ui

import com.branelor.media.news.ui.NewsFragment
import app.session2.ThreadEvent

class NewsListCollector(private val fragment: NewsFragment) : suspend (ThreadEvent) -> Unit {
    override suspend fun invoke(value: ThreadEvent) {
        fragment.newsAdapter.submitData(value)
    }
}
