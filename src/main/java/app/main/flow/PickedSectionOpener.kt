package app.main.flow

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.main.activity.PushNotificationMapper
import com.branelor.ruralvista.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import kotlin.coroutines.resume

/**
 * Opens the section picked (the start's home or combined feed, a section of the sections menu, a class tab of the
 * rooms menu): it becomes the selected menu item and its screen opens. A section whose screen already shows opens no
 * second time, unless it is a class tab and another class was picked since it opened (a fresh screen for that class).
 */
suspend fun MainActivity.openPickedSections() {
    var started = false
    var openedClassId: String? = null
    viewModel.pickedSections.filterNotNull().collect { section ->
        viewModel.selectedMenuItem.value = MainMenuItem(section)
        // the menu that picked it has its turn first (the rooms menu closes itself after a pick)
        yield()
        val current = navController.currentDestination ?: return@collect
        // a school's section opens when the start (ActivityStartupCoroutine's loadModel: the first one, wherever a log-in
        // went meanwhile), the sections menu or the home screen (an event tapped) picked it (the screens select theirs
        // themselves); a class tab opens once the start shows,
        // the rooms side's log-in tab, which a log-out selects too (MainSectionCollector), on the rooms side only
        val picked = if (section.sectionSource == SectionSource.ROOMS) current.id != R.id.emptyFragment && (section.sectionType != NavigationTab.LOGIN || viewModel.isRoomsView.value)
            else !started || current.id == R.id.media_menu_fragment || current.id == R.id.homeFragment
        val classId = viewModel.classesRepository.selectedClass.value.value.classId
        if (picked && (current.hierarchy.none { it.id == section.destinationId } || section.sectionSource == SectionSource.ROOMS && classId != openedClassId)) {
            openSelectedSection()
            openedClassId = classId
        }
        started = started || section.sectionSource == SectionSource.MEDIA
    }
}

/**
 * Opens a push notification's content (A5) once the start section shows: its ward, class and tab are picked
 * ([ChatNavigationHandler]), and the picked tab opens as any picked section does.
 */
suspend fun MainActivity.openPushContent(content: PushNotificationMapper.Content) {
    awaitStartSection()
    viewModel.pendingPushContent.value = null
    ChatNavigationHandler(viewModel, PushContentEvent.of(content)).invoke(lifecycleScope)
}

private suspend fun MainActivity.awaitStartSection() {
    if (navController.currentDestination?.id != R.id.emptyFragment) return
    suspendCancellableCoroutine { continuation ->
        val listener = object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                if (destination.id != R.id.emptyFragment) {
                    controller.removeOnDestinationChangedListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
        }
        navController.addOnDestinationChangedListener(listener)
        continuation.invokeOnCancellation { navController.removeOnDestinationChangedListener(listener) }
    }
}
