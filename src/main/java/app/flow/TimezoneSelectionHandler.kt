/*
 * Handles the result of saving a time zone. On success it stores the zone, or an empty string for
 * null, in the repository state and refreshes the list. Other results are ignored.
 */
package app.flow

import app.core.ErrorUiState
import app.core.SuccessUiState
import app.core.ValueSource
import com.branelor.media.settings.ui.TimezoneListViewModel

class TimezoneSelectionHandler(private val viewModel: TimezoneListViewModel, private val timeZone: String?) {

    fun handle(result: ValueSource) {
        when (result) {
            is SuccessUiState -> {
                viewModel.authRepository.timeZoneState.value = timeZone.orEmpty()
                viewModel.refreshTimezones()
            }

            is ErrorUiState -> {
            }

            else -> {
            }
        }
    }
}
