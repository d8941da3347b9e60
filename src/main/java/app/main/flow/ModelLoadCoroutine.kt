package app.main.flow

import com.branelor.app.main.activity.MainActivityViewModel

suspend fun MainActivityViewModel.loadModel() {
    if (currentSchoolUseCase.getSchoolsOnce().settings.homeFeedEnabled) {
        currentSectionUseCase.selectHomeFeed()
    } else {
        currentSectionUseCase.selectCombinedFeed()
    }
}
