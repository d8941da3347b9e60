package app.velvorio

import com.branelor.classsectionmenu.VelvoRioFragment
import utils.collectFlow

internal suspend fun VelvoRioFragment.classListObserver() {
    collectFlow(viewModel.classList, VelvoRioSetRoomsLoadingCoroutine(this))
}
