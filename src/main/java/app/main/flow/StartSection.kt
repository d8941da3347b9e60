package app.main.flow

import app.init.Success
import app.school.model.FeedType
import com.branelor.app.main.activity.MainActivity
import kotlinx.coroutines.flow.first

/**
 * The main screen's start: the district's schools and their sections load, the default school opens, and its first
 * screen shows — the home screen, or the combined feed where the school's settings turn the home screen off.
 */
suspend fun MainActivity.openStartSection() {
    viewModel.initOrganizationUseCase.initialize() as? Success ?: return
    viewModel.loadModel()
    val section = viewModel.currentSectionUseCase().first()
    val tab = if (section.type == FeedType.HOME) NavigationTab.HOME else NavigationTab.COMBINED_FEED
    navigateTo(tab.destinationId, null)
}
