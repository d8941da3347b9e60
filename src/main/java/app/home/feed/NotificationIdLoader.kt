package app.home.feed

import app.core.orZero
import app.school.model.FeedType
import com.branelor.app.home.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun selectEventsSection(homeViewModel: HomeViewModel) {
    homeViewModel.run {
        mutableCurrentSchool.value?.sections?.find { section -> section.type == FeedType.EVENTS }?.id.orZero().let { currentSectionUseCase.selectSection(it) }
    }
}

/** The events header tapped on the home screen: opens the school's events section. */
class NotificationIdLoader(private val homeViewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = selectEventsSection(homeViewModel)
}
