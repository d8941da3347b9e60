package app.classwork.list

import com.branelor.classwork.ui.ClassworkListViewModel

/**
 * [id] 0 reloads the list, 1 retries the last failed load and reloads,
 * any other value clears the data source's error state.
 */
class ClassworkListActionLambda(
    val viewModel: ClassworkListViewModel,
    val id: Int,
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> viewModel.apply {
                pagingSourceFactory.pageDataSource?.invalidate()
                refresh()
            }
            1 -> viewModel.apply {
                val source = pagingSourceFactory.pageDataSource
                if (source != null) {
                    val retry = source.retryAction
                    source.retryAction = null
                    retry?.invoke()
                }
                refresh()
            }
            else -> viewModel.pagingSourceFactory.pageDataSource?.pageResult?.value = null
        }
    }
}
