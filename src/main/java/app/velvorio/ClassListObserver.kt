/*
 * Collects the view model's event channel and passes each Boolean to a SetRoomsLoadingCoroutine
 * made for this fragment.
 */
package app.velvorio

import com.branelor.classsectionmenu.VelvoRioFragment
import app.database.queries.FlowUtils.collectFlow

internal suspend fun VelvoRioFragment.classListObserver() {
    @Suppress("UNCHECKED_CAST")
    collectFlow(viewModel.eventChannel, SetRoomsLoadingCoroutine(this, null) as suspend (Boolean) -> Unit)
}
