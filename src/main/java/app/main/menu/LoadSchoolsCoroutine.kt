/*
 * Streams the view model's current-school flow through a BranchWorkerWrapper into a
 * BranchingCollector, both built with the value 3, handing the collector the view model and
 * listener.
 */
package app.main.menu

import app.collect.BranchingCollector
import app.dispatch.BranchWorkerWrapper
import app.listeners2.SchoolsCollectorPayload
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel

class LoadSchoolsCoroutine(
    private val viewModel: SchoolsMenuViewModel,
    private val listener: SchoolsCollectorPayload,
) {
    suspend operator fun invoke() {
        val currentSchoolFlow = viewModel.currentSchoolUseCase.currentSchoolFlow()
        val branchWrapper = BranchWorkerWrapper(currentSchoolFlow, 3)
        branchWrapper.collect(BranchingCollector(3, viewModel, listener))
    }
}
