package app.chat.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.chat.dao.MessagesThreadDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A thread's stored messages (with their senders and receipts), newest first, by position; the source is invalidated
 * when the stored messages change, so the thread's pager reads them again (as Room's paging sources do).
 */
class StoredMessagesPagingSource(
    private val dao: MessagesThreadDao,
    private val threadId: String,
    scope: CoroutineScope
) : PagingSource<Int, Any>() {

    private val watch = scope.launch {
        dao.getActiveMessagesByThreadId(threadId).drop(1).first()
        invalidate()
    }

    init {
        registerInvalidatedCallback { watch.cancel() }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val stored = dao.getActiveMessagesByThreadId(threadId).first()
        val offset = params.key ?: 0
        val page = stored.drop(offset).take(params.loadSize)
        return LoadResult.Page(
            data = page,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (offset + page.size >= stored.size) null else offset + page.size
        )
    }
}
