/*
 * Wraps a section load on the home view model as a suspend function taking a CoroutineScope, so it
 * can be passed wherever that function type is expected.
 */
package app.home.feed

import com.branelor.app.home.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun homeRefreshSuspend(model: HomeViewModel, mediaId: Long, ownerId: Long?) {
    model.currentSectionUseCase.loadSection(mediaId, ownerId)
}

/** An event tapped on the home screen: opens its section. */
class HomeRefreshSuspend(private val model: HomeViewModel, private val mediaId: Long, private val ownerId: Long?) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored, and the load runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = homeRefreshSuspend(model, mediaId, ownerId)
}
