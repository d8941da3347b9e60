/*
 * Collects the repository's timeZoneFlow with ObserveSettingsBlock, and collectLatest cancels
 * unfinished work when a newer zone arrives.
 */
package app.flow

import com.branelor.media.settings.ui.NotificationsViewModel
import kotlinx.coroutines.flow.collectLatest

class ObserveSettingsFlowCoroutine(
    private val viewModel: NotificationsViewModel,
) {

    suspend fun observe() {
        viewModel
            .authRepository
            .timeZoneFlow
            .collectLatest(ObserveSettingsBlock(viewModel))
    }
}
