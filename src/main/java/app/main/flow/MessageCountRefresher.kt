/*
 * Each call emits a new Any(), which never equals an earlier one, so equality-based filtering on
 * syncFlow cannot drop a repeated sync signal.
 */
package app.main.flow

import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 触发同步，向 syncFlow 发射一个新对象。
 */
class MessageCountRefresher(private val model: MainActivityViewModel) {

    suspend fun invoke(scope: CoroutineScope) {
        model.syncFlow.emit(Any())
    }
}
