package app.session2

import androidx.paging.PagingSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class DataCallbackAdapter(call: CancellableContinuation<Any?>) : OnCompleteListener<Any?> {

    val consumer: CancellableContinuation<Any?> = call

    fun deliverBatch(totalCount: Int, key: String?, data: List<*>) {
        val page = @Suppress("UNCHECKED_CAST") PagingSource.LoadResult.Page<String, Any>(data as List<Any>, null, key, 0, totalCount - data.size + 0)
        consumer.resumeWith(Result.success(page))
    }

    override fun onComplete(task: Task<Any?>) {
        val e = task.exception
        if (e == null) {
            if (task.isCanceled) {
                consumer.cancel(null)
            } else {
                consumer.resumeWith(Result.success(task.result))
            }
        } else {
            consumer.resumeWith(Result.failure(e))
        }
    }
}
