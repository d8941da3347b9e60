/*
 * Feeds each emitted PagingData into the fragment's news adapter through the suspending
 * submitData.
 */
package news.ui

import com.branelor.media.news.ui.NewsFragment
import androidx.paging.PagingData

class NewsListCollector(private val fragment: NewsFragment) : suspend (PagingData<Any>) -> Unit {
    override suspend fun invoke(value: PagingData<Any>) {
        fragment.newsAdapter.submitData(value)
    }
}
