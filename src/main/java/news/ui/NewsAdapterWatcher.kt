/*
 * Collects the news adapter's paging load states and, once a refresh has settled, shows either the
 * news list or the no-posts text; the call suspends while collection runs.
 */
package news.ui

import android.view.View
import app.news.databinding.NewsFragmentBindingBase
import androidx.paging.LoadState
import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.flow.collectLatest

class NewsAdapterWatcher(val fragment: NewsFragment) {

    suspend fun invokeSuspend() {
        fragment.newsAdapter.loadStateFlow
            .collectLatest { loadStates ->
                if (loadStates.refresh !is LoadState.NotLoading) return@collectLatest
                (fragment.binding as NewsFragmentBindingBase).newsList.visibility =
                    if (fragment.newsAdapter.currentItems().isNotEmpty()) View.VISIBLE else View.GONE
                (fragment.binding as NewsFragmentBindingBase).noPostsText.visibility =
                    if (fragment.newsAdapter.currentItems().isEmpty()) View.VISIBLE else View.GONE
            }
    }
}
