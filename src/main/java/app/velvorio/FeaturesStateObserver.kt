package app.velvorio

import com.branelor.classsectionmenu.VelvoRioFragment
import utils.collectFlow

internal suspend fun VelvoRioFragment.featuresStateObserver() {
    collectFlow(
        viewModel.features,
        VelvoRioSubmitRoomsListCoroutine(
            this
        )
    )
}
