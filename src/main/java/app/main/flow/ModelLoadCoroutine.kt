/*
 * Chooses the starting feed: the home feed when the current school enables the home screen,
 * otherwise the combined feed.
 */
package app.main.flow

import com.branelor.app.main.activity.MainActivityViewModel

suspend fun MainActivityViewModel.loadModel() {
    if (currentSchoolUseCase.getCurrentSchool().settings.isHomeScreenEnabled) {
        currentSectionUseCase.selectHomeFeed()
    } else {
        currentSectionUseCase.selectCombinedFeed()
    }
}
