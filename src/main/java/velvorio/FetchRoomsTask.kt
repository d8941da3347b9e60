package velvorio

import com.branelor.classsectionmenu.VelvoRioViewModel
import filters.RoomsFilter
import kotlinx.coroutines.CoroutineScope

/** The chosen ward's classes are fetched ([filter] narrows nothing); the class selector then lists them. */
class FetchRoomsTask(private val viewModel: VelvoRioViewModel, private val filter: RoomsFilter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.classesRepository.fetchClasses(viewModel.selectedWardId)
    }
}
