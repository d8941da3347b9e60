/*
 * A paged RecyclerView adapter that shows NewsUI articles as data-bound cards and forwards card
 * taps to the view model. Rows are diffed by NewsDiffCallback with type 0, so articles are matched
 * by id and compared by equality.
 */
package news.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.branelor.media.news.ui.NewsViewModel
import com.branelor.media.news.ui.model.NewsUI
import com.branelor.ruralvista.R
import app.news.databinding.NewsCardBindingBase
import androidx.paging.PagingDataAdapter

class NewsAdapter(private val newsViewModel: NewsViewModel) :
    PagingDataAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /** The articles the list holds now. */
    fun currentItems(): List<Any> = snapshot().items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewsViewHolder).bind(getItem(position) as NewsUI?) { newsUI: NewsUI ->
            newsViewModel.onNewsCardClicked(newsUI)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewsViewHolder(
            DataBindingUtil.inflate<NewsCardBindingBase>(
                LayoutInflater.from(
                    parent.context
                ), R.layout.news_list_item, parent, false
            )
        )
    }

    companion object {
        /**
         * Type code 0 selects the NewsUI branches of the shared callback.
         */
        private val DIFF_CALLBACK = NewsDiffCallback(0)
    }
}
