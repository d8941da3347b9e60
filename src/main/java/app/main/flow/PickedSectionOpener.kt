package app.main.flow

import com.branelor.app.main.activity.MainActivity
import com.branelor.ruralvista.R
import kotlinx.coroutines.flow.filterNotNull

/**
 * Opens the section the menus pick (a section of the sections menu, a class tab of the rooms menu): it becomes the
 * selected menu item and its screen opens. Until the start section shows, the start opens the first screen; a
 * section whose screen already shows opens no second time.
 */
suspend fun MainActivity.openPickedSections() {
    viewModel.sectionFlow.filterNotNull().collect { section ->
        viewModel.selectedMenuItem.value = MainMenuItem(section)
        val current = navController.currentDestination?.id
        if (current != R.id.emptyFragment && current != section.destinationId) {
            openSelectedSection()
        }
    }
}
