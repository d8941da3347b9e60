package app.livefeed

import api.interceptors.SchoolPathInterceptor
import app.livefeed.store.LiveFeedStore
import app.school.usecase.CurrentSchoolUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app-wide live feed binding of the graph (SwitchingProvider2, index 50): the district's schools (their source and
 * store), the application scope and the school path interceptor the feeds' requests go through.
 */
class LiveFeedRepository(
    val schoolDataSource: CurrentSchoolUseCase.Repository,
    val liveFeedStore: LiveFeedStore,
    val appScope: CoroutineScope,
    val schoolPathInterceptor: SchoolPathInterceptor
) {
    /** The school the user is looking at, over the schools' source; one for the app. */
    val currentSchool = CurrentSchoolUseCase(schoolDataSource)

    init {
        // The api paths' [school_id] follows the current school
        appScope.launch { currentSchool().collect { schoolPathInterceptor.schoolId = it.id.toString() } }
    }
}
