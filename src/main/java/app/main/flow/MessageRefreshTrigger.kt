/*
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can be passed
 * wherever such a lambda is expected. Each call emits a distinct object on refreshFlow.
 */
package app.main.flow

import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 触发刷新，向 refreshFlow 发射一个新对象。
 */
class MessageRefreshTrigger(private val model: MainActivityViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshFlow.emit(Any())
    }
}
