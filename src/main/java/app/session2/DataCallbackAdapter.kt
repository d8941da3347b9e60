package app.session2

import app.coroutines.ResumableCall
import app.coroutines.ResumableCallImpl
import app.tasks.CompletionListener
import app.tasks.TaskResult
import app.tasks.TaskResultImpl

class DataCallbackAdapter(call: ResumableCallImpl) : CompletionListener {

    val consumer: ResumableCall = call

    fun deliverBatch(totalCount: Int, key: String?, data: List<*>) {
        val page = LoadedPage(0, totalCount - data.size + 0, null, key, data)
        consumer.resumeWith(Result.success(page))
    }

    override fun onComplete(task: TaskResult) {
        val e = task.exception()
        if (e == null) {
            if ((task as TaskResultImpl).canceled) {
                consumer.cancel(null)
            } else {
                consumer.resumeWith(Result.success(task.result()))
            }
        } else {
            consumer.resumeWith(Result.failure(e))
        }
    }
}
