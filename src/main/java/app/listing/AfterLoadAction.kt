/*
 * Handles each state emitted while a following page loads. A success hands the parsed page and
 * next key to the paging callback, and an error stores a retry of the same load. Every state is
 * posted to both initialResult and pageResult.
 */
package app.listing

import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.core.ValueSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadParams
import kotlinx.coroutines.flow.FlowCollector

class AfterLoadAction<T : Any>(
    private val dataSource: PageDataSource<T>,
    private val callback: LoadCallback<String, T>,
    private val params: LoadParams<String>
) : FlowCollector<ValueSource> {

    override suspend fun emit(value: ValueSource) {
        when (value) {
            is SuccessUiState -> {
                // On success, value.value must not be null, because the !! throws.
                val pageList = dataSource.toPageList(value.value!!)
                val page = dataSource.transformPage(pageList)
                val position = dataSource.positionOf(value.value!!)
                val key = dataSource.keyOf(value.value!!)
                // A blank key or an empty page gives null, which tells paging there is no further
                // page. For example, key "p3" with 20 items gives "p3", but key "p3" with 0 items
                // gives null.
                val nextPageKey = key.takeIf {
                    it.isNotBlank() && page.isNotEmpty()
                }
                callback.onResult(page, nextPageKey)
                val successUiState = SuccessUiState(Any())
                dataSource.initialResult.postValue(successUiState)
                dataSource.pageResult.postValue(successUiState)
            }
            is ErrorUiState -> {
                // Captures the same params and callback, so a retry asks for the same key again.
                dataSource.retryAction = { dataSource.loadAfter(params, callback) }
                val errorUiState = ErrorUiState(Any(), message = value.message, errorCode = value.errorCode)
                dataSource.initialResult.postValue(errorUiState)
                dataSource.pageResult.postValue(errorUiState)
            }
            else -> {
                val loadingUiState = LoadingUiState(Any())
                dataSource.initialResult.postValue(loadingUiState)
                dataSource.pageResult.postValue(loadingUiState)
            }
        }
    }
}
