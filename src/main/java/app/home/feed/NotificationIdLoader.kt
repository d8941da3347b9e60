package app.home.feed

import app.core.orZero
import app.school.model.FeedType
import com.branelor.app.home.ui.HomeViewModel

internal suspend fun loadNotificationId(homeViewModel: HomeViewModel) {
    homeViewModel.run {
        mutableCurrentSchool.value?.sections?.find { section -> section.type == FeedType.EVENTS }?.id.orZero().let { currentSectionUseCase.persistSchool(it) }
    }
}
