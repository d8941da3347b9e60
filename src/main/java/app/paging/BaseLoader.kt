package app.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

/**
 * A remote mediator whose loads depend only on the load type: the page keys are kept by the
 * repository (remote keys table / token flow), not read from the paging state.
 */
@OptIn(ExperimentalPagingApi::class)
abstract class BaseLoader : RemoteMediator<Int, Any>() {
    abstract suspend fun load(loadType: LoadType): MediatorResult

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult = load(loadType)
}
