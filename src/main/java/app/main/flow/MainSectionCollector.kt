/*
 * Consumes a result from a one-shot holder and resets selection state accordingly; for rooms
 * sections it also decides login, badge and tab state. On success it clears selection and waits
 * for the first section. For a rooms section it may route to the login flow, then enables the
 * rooms view and subscribes badges on the activity's lifecycle scope. On error it clears selection
 * and logs the section source. For rooms it then unsubscribes badges before resetting the tab or
 * selection. Any other state reads currentSectionFlow without suspending.
 */
package app.main.flow

import androidx.lifecycle.lifecycleScope
import app.core.OnceValueHolder
import app.core.ValueSource
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.orFalse
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.flow.first
import logging.LoggerHolder

/**
 * 收集主section flow并根据结果更新UI。
 */
class MainSectionCollector(
    private val activity: MainActivity,
) {

    suspend fun invoke(input: OnceValueHolder<ValueSource>) {
        // A null from take() ends the call with no UI change.
        val source = input.take() ?: return
        when (source) {
            is SuccessUiState -> source.value.let {
                val index = MainActivity.defaultIndex
                activity.viewModel.clearSelection()
                // Suspends until sectionFlow emits once; this runs after clearSelection.
                val section = activity.viewModel.sectionFlow.first()
                if (section?.sectionSource == SectionSource.ROOMS) {
                    val vm = activity.viewModel
                    when {
                        // Only the first matching check applies. A missing token also logs out
                        // unless the launching intent carries a non-empty content_type extra.
                        !vm.hasUserToken() -> {
                            vm.selectLoginFlow()
                            val contentType = activity.intent.getStringExtra("content_type")
                            if (contentType == null || contentType.isEmpty()) {
                                vm.logout()
                            }
                        }
                        vm.roomsFlag.value && vm.isSchoolChooserVisible.value.orFalse() -> {
                            vm.selectLoginFlow()
                        }
                        vm.isSearchVisible.value.orFalse() -> {
                            vm.selectLoginFlow()
                        }
                    }
                    // Runs whichever check matched, including when none did.
                    vm.setRoomsView(true)
                    val badges = activity.badgesNotifier
                    val scope = activity.lifecycleScope
                    badges.subscribeScope(scope)
                }
            }

            is ErrorUiState -> source.errorCode.let {
                val index = MainActivity.defaultIndex
                activity.viewModel.clearSelection()
                val section = activity.viewModel.sectionFlow.first()
                val sectionSource = section?.sectionSource
                LoggerHolder.logger.apply {
                    setTag("DEBUG")
                    log("SECTION: $sectionSource")
                }
                if (sectionSource == SectionSource.ROOMS) {
                    activity.badgesNotifier.unsubscribe()
                    // Error code -1 resets the tab to none. It then either hides velvoRio while
                    // the school chooser shows, or clears selection. Other codes only clear
                    // selection again.
                    if (it == -1) {
                        val vm = activity.viewModel
                        vm.classesRepository.selectTab(null)
                        if (vm.isSchoolChooserVisible.value.orFalse()) {
                            vm.velvoRioVisible.value = false
                        } else {
                            vm.clearSelection()
                        }
                    } else {
                        activity.viewModel.clearSelection()
                    }
                }
            }

            else -> {
                val index = MainActivity.defaultIndex
                // Reads the current value directly, unlike the success and error paths, which
                // suspend on first().
                val section = activity.viewModel.currentSectionFlow.value
                if (section?.sectionSource == SectionSource.ROOMS) {
                    activity.viewModel.clearSelection()
                } else {
                    activity.viewModel.velvoRioVisible.value = false
                }
            }
        }
    }
}
