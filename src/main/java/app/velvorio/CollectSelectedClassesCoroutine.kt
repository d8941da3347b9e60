/*
 * Collects the view model's roomsInfoState flow through FlowUtils.collect and hands each value to
 * a HandleRoomsInfoCoroutine built for the same fragment.
 */
package app.velvorio

import com.branelor.classsectionmenu.VelvoRioFragment
import app.database.queries.FlowUtils
import kotlinx.coroutines.CoroutineScope

class CollectSelectedClassesCoroutine(private val fragment: VelvoRioFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowUtils.collect(fragment.viewModel.roomsInfoState, HandleRoomsInfoCoroutine(fragment))
    }
}
