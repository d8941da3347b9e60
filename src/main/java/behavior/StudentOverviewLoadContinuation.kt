/*
 * Suspends while collecting the view model's view state, rendering each emitted value in turn.
 */
package behavior

import com.branelor.pbis.behavior.StudentOverviewFragment

suspend fun StudentOverviewFragment.loadStudentOverview() =
    viewModel.value.viewState.collect { render(it) }
