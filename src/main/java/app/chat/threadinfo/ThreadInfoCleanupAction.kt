package app.chat.threadinfo

import com.branelor.chat.ui.threadinfo.ThreadInfoViewModel

// kind 0 invalidates the page source, 1 runs its pending retry once, any other kind cancels its job
class ThreadInfoCleanupAction(
    val model: ThreadInfoViewModel,
    val kind: Int
) : (() -> Unit) {
    override operator fun invoke() {
        when (kind) {
            0 -> model.datasourceFactory.pageDataSource
                ?.let { source -> source.invalidate() }
            1 -> model.datasourceFactory.pageDataSource
                ?.let { source ->
                    val retry = source.retryAction
                    source.retryAction = null
                    retry?.invoke()
                }
            else -> model.datasourceFactory.pageDataSource?.supervisorJob?.cancel(null)
        }
    }
}
