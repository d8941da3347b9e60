package velvorio

import com.branelor.classsectionmenu.VelvoRioViewModel
import kotlinx.coroutines.CoroutineScope

/** The menu hears that another ward was chosen. */
class WardChangeTask(private val viewModel: VelvoRioViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._menuEvents.emit(Unit)
    }
}
