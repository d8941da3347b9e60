package app.main.flow

import app.school.model.FeedType
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.flow.first

/**
 * The main screen's start: once the district's schools and their sections are loaded (ReminderSyncCoroutine) and the
 * default school is selected, its first screen shows — the home screen, or the combined feed where the school's settings turn the home screen off.
 */
suspend fun MainActivity.openStartSection() {
    viewModel.loadModel()
    val section = viewModel.currentSectionUseCase().first()
    val tab = if (section.type == FeedType.HOME) NavigationTab.HOME else NavigationTab.COMBINED_FEED
    navigateTo(tab.destinationId, null)
}
