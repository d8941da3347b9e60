/*
 * Feeds the shared menu's menuFlow to menuHandler through collectLatest, which cancels handling of
 * a menu when a newer one arrives.
 */
package app.main.flow

import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集共享菜单的 menuFlow，交给 menuHandler 处理。
 */
class MenuCollector(private val activity: MainActivity) {

    suspend fun invoke(scope: CoroutineScope) {
        MainActivity.defaultIndex
        activity.sharedMenuViewModel.value.menuFlow.collectLatest(menuHandler(activity))
    }
}
