package app.flow

import app.model.ListItem
import com.branelor.media.settings.ui.SettingsViewModel

/**
 * Synchronises the enabled schools with the selected items: selected schools get enabled,
 * enabled schools that are no longer selected get disabled.
 */
internal class SubscriptionSyncTask(
    private val model: SettingsViewModel,
    private val channelsToMatch: List<ListItem>
) {
    suspend fun run() {
        val enabledSchools = model.schoolList.value.orEmpty()
        val allSchools = model.schools.value.orEmpty()

        val selectedSchools = allSchools.filter { s -> channelsToMatch.any { it.id == s.id } }
        val toEnable = selectedSchools.filter { !enabledSchools.contains(it) }
        toEnable.forEach { model.schoolsUseCase.setSyncEnabled(it.id, true) }

        val toDisable = enabledSchools.filter { !selectedSchools.contains(it) }
        toDisable.forEach { model.schoolsUseCase.setSyncEnabled(it.id, false) }
    }
}
