package app.home.feed

import app.core.orZero
import app.school.model.FeedType
import com.branelor.app.home.ui.HomeViewModel

internal suspend fun subscribeFeedNotifications(homeViewModel: HomeViewModel, kodeFactoryId: Long?) {
    homeViewModel.mutableCurrentSchool.value?.let {
        when(it.settings.combinedFeedEnabled)
        {
            false -> homeViewModel.currentSectionUseCase.loadSection((it.sections).find { section -> section.type == FeedType.LIVE_FEED }?.id.orZero(), kodeFactoryId)
            else -> homeViewModel.currentSectionUseCase.loadSection((it.sections).first { section -> section.type == FeedType.COMBINED_FEED }.id, kodeFactoryId)
        }
    }
}
