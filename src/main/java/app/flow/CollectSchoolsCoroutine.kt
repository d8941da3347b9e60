/*
 * Collects the settings view model's refreshingState through FlowUtils.collectLatest and hands its
 * values to a DocumentOptionsEvent.
 */
package app.flow

import app.database.queries.FlowUtils
import com.branelor.media.settings.ui.SettingsFragment

suspend fun collectSchools(fragment: SettingsFragment) {
    val stateFlow = fragment.settingsViewModel.refreshingState
    FlowUtils.collectLatest(stateFlow, DocumentOptionsEvent(fragment, null))
}
