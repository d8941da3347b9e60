/*
 * When no side section is shown, the model is loaded in the view model's scope and the default
 * school is selected. When a section is shown, the activity navigates to its destination without
 * arguments.
 */
package app.main.flow

import androidx.lifecycle.viewModelScope
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityStartupCoroutine(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.shownSideSection.value?.let {}
            ?: run {
                activity.viewModel.viewModelScope.launch { activity.viewModel.loadModel() }
                activity.viewModel.currentSchoolUseCase.selectDefaultSchool()
            }

        activity.viewModel.shownSideSection.value?.run {
            // The !! throws if the shown value carries no section.
            activity.navigateTo(section!!.destinationId, null)
        }
    }
}
