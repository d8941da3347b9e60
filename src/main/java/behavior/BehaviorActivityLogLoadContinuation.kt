/*
 * Suspends while collecting the view model's view state, rendering each emitted value in turn.
 */
package behavior

import com.branelor.pbis.behavior.BehaviorActivityLogFragment

suspend fun BehaviorActivityLogFragment.loadBehaviorActivityLog() =
    viewModel.value.viewState.collect { render(it) }
