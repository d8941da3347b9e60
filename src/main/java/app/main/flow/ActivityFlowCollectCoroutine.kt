/*
 * Collects the view model's events flow and hands each event to the index-4 handler, so every
 * emitted payload must be a Boolean.
 */
package app.main.flow

import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

class ActivityFlowCollectCoroutine(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.eventsFlow.collect { ActivityEventHandler(activity, index = 4)(it) }
    }
}
