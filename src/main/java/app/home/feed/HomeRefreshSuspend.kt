package app.home.feed

import com.branelor.app.home.ui.HomeViewModel
import com.launchdarkly.sdk.android.p0

suspend fun homeRefreshSuspend(model: HomeViewModel, mediaId: Long, ownerId: Long?) {
    model.currentSectionUseCase.p0(mediaId, ownerId)
}
