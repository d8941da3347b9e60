/*
 * An abstract string-keyed page source. Subclasses supply a page flow and parsers, and loadInitial
 * and loadAfter collect that flow on an IO scope into the load-action collectors. Those collectors
 * post states to the LiveData here and record retries.
 */
package app.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ValueSource
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class PageDataSource<T : Any> : PageKeyedDataSource<String, T>() {
    /**
     * Runs after toPageList and before the page reaches the paging callback. By default it returns
     * the list unchanged.
     */
    open suspend fun transformPage(pageList: List<T>): List<T> {
        return pageList
    }

    abstract fun toPageList(value: Any): ArrayList<T>

    abstract fun keyOf(value: Any): String

    abstract fun positionOf(value: Any): Int

    /**
     * A supervisor job, so one failed load does not cancel the other loads that share the scope.
     */
    val supervisorJob: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + supervisorJob)
    val initialResult = MutableLiveData<ValueSource>()
    val pageResult = MutableLiveData<ValueSource>()
    val initialState: LiveData<ValueSource> = initialResult
    val pageState: LiveData<ValueSource> = pageResult
    /**
     * Set by a failed load to rerun it. The initial-load collector resets it to null on success.
     */
    var retryAction: (() -> Unit)? = null

    abstract fun fetchPageFlow(
        requestedLoadSize: Int,
        key: String
    ): Flow<ValueSource>

    /** Stops the loads under way. */
    fun clearCoroutineJobs() {
        // Cancels only running children, so the scope stays active and later loads can still
        // launch. Invalidate, by contrast, cancels the whole scope.
        supervisorJob.cancelChildren()
    }

    override fun invalidate() {
        super.invalidate()
        scope.cancel()
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, T>
    ) {
        scope.launch(Dispatchers.IO) {
            // The first page is requested with an empty key.
            fetchPageFlow(params.requestedLoadSize, "").collect(
                InitialLoadAction(this@PageDataSource, callback, params)
            )
        }
    }

    // Loading earlier pages is not supported.
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, T>
    ) {
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, T>) {
        scope.launch(Dispatchers.IO) {
            fetchPageFlow(params.requestedLoadSize, params.key).collect(
                AfterLoadAction(this@PageDataSource, callback, params)
            )
        }
    }
}
