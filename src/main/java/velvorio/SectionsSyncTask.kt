package velvorio

import com.branelor.classsectionmenu.VelvoRioViewModel
import kotlinx.coroutines.CoroutineScope
import model.AssignmentDetails

/** The menu hears that its class list changed to the chosen ward's [sections]. */
class SectionsSyncTask(private val viewModel: VelvoRioViewModel, private val sections: List<AssignmentDetails>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._events.emit(Unit)
    }
}
