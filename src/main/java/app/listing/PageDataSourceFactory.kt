package app.listing

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * Makes the data sources of a paged list; [pageDataSource] is the one made last (the list's current source), also
 * posted on [sourceLiveData] for the list's load states.
 */
abstract class PageDataSourceFactory<T : Any> : DataSource.Factory<String, T>() {

    var pageDataSource: PageDataSource<T>? = null

    val sourceLiveData = MutableLiveData<PageDataSource<T>>()

    abstract fun createPagingSource(): PageDataSource<T>

    override fun create(): PageDataSource<T> = createPagingSource().also {
        pageDataSource = it
        sourceLiveData.postValue(it)
    }
}
