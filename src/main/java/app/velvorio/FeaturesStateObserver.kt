/*
 * Collects the view model's features list and hands each emitted list of ItemMenuFeatureUI to a
 * SubmitRoomsListCoroutine made for this fragment.
 */
package app.velvorio

import com.branelor.classsectionmenu.VelvoRioFragment
import app.database.queries.FlowUtils.collectFlow
import app.ui.menu.ItemMenuFeatureUI

internal suspend fun VelvoRioFragment.featuresStateObserver() {
    @Suppress("UNCHECKED_CAST")
    collectFlow(
        viewModel.features,
        SubmitRoomsListCoroutine(
            this, null
        ) as suspend (List<ItemMenuFeatureUI>) -> Unit
    )
}
