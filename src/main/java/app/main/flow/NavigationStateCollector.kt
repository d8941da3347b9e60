/*
 * Emits AttachmentsViewModelHandler once into the view model's message flow each time it runs; the
 * emit call may suspend.
 */
package app.main.flow

import com.branelor.app.main.activity.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope

class NavigationStateCollector(private val model: MainActivityViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.messageFlow.emit(AttachmentsViewModelHandler)
    }
}
