package velvorio

import com.branelor.classsectionmenu.VelvoRioViewModel
import app.chat2.updateSections
import kotlinx.coroutines.CoroutineScope
import model.AssignmentDetails

/** The chosen ward's classes known so far ([sections]) show at once, while they are fetched again. */
class SectionsLoadTask(private val viewModel: VelvoRioViewModel, private val sections: List<AssignmentDetails>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateSections(sections)
    }
}
