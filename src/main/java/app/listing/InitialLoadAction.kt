/*
 * Handles each state emitted while the first page loads. It feeds the result to the initial-load
 * callback and posts every state only to initialResult, leaving pageResult untouched.
 */
package app.listing

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import kotlinx.coroutines.flow.FlowCollector

class InitialLoadAction<T : Any>(
    private val dataSource: PageDataSource<T>,
    private val callback: LoadInitialCallback<String, T>,
    private val params: LoadInitialParams<String>
) : FlowCollector<ValueSource> {

    override suspend fun emit(value: ValueSource) {
        when (value) {
            is SuccessUiState -> {
                // Drops any pending retry once a first page arrives.
                dataSource.retryAction = null
                val pageList = dataSource.toPageList(value.value!!)
                val page = dataSource.transformPage(pageList)
                val key = dataSource.keyOf(value.value!!)
                val nextPageKey = key.takeIf { it.isNotBlank() }
                // The previous key is null because earlier pages are never loaded. Unlike
                // after-loads, an empty page still keeps a nonblank next key.
                callback.onResult(page, null, nextPageKey)
                dataSource.initialResult.postValue(SuccessUiState(Any()))
            }
            is ErrorUiState -> {
                // A retry reruns loadInitial with the original params and callback.
                dataSource.retryAction = { dataSource.loadInitial(params, callback) }
                val errorUiState = ErrorUiState(Any(), message = value.message, errorCode = value.errorCode)
                dataSource.initialResult.postValue(errorUiState)
            }
            else -> {
                dataSource.initialResult.postValue(LoadingUiState(Any()))
            }
        }
    }
}
