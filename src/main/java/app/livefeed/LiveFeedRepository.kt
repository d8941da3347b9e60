package app.livefeed

import api.interceptors.SchoolPathInterceptor
import app.livefeed.store.LiveFeedStore
import app.school.usecase.CurrentSchoolUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * The app-wide live feed binding of the graph (SwitchingProvider2, index 50): the district's schools (their source and
 * store), the application scope and the school path interceptor the feeds' requests go through.
 */
class LiveFeedRepository(
    val schoolDataSource: CurrentSchoolUseCase.Repository,
    val liveFeedStore: LiveFeedStore,
    val appScope: CoroutineScope,
    val schoolPathInterceptor: SchoolPathInterceptor
)
