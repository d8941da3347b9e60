/*
 * Loads a section for the current school, choosing the combined-feed section when that setting is
 * on and the live feed otherwise. Nothing happens while there is no current school. The class
 * exposes this as a suspend function that ignores the scope it receives.
 */
package app.home.feed

import app.core.orZero
import app.school.model.FeedType
import com.branelor.app.home.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun subscribeFeedNotifications(homeViewModel: HomeViewModel, kodeFactoryId: Long?) {
    homeViewModel.mutableCurrentSchool.value?.let {
        when(it.settings.isCombinedFeedEnabled)
        {
            // A missing live-feed section yields a null id, which orZero replaces. The combined
            // branch uses first, which throws NoSuchElementException when no COMBINED_FEED section
            // exists.
            false -> homeViewModel.currentSectionUseCase.loadSection((it.sections).find { section -> section.type == FeedType.LIVE_FEED }?.id.orZero(), kodeFactoryId)
            else -> homeViewModel.currentSectionUseCase.loadSection((it.sections).first { section -> section.type == FeedType.COMBINED_FEED }.id, kodeFactoryId)
        }
    }
}

/** A live-feed card tapped on the home screen: opens the school's live (or combined) feed at it. */
class FeedNotificationSubscriber(private val homeViewModel: HomeViewModel, private val kodeFactoryId: Long?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = subscribeFeedNotifications(homeViewModel, kodeFactoryId)
}
