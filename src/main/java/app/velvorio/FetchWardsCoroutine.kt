package app.velvorio

import model.AssignmentDetails
import com.branelor.classsectionmenu.VelvoRioViewModel
import app.database.queries.FlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import labels.CountedItems

class FetchWardsCoroutine(private val viewModel: VelvoRioViewModel, private val classes: List<AssignmentDetails>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val badges = FlowUtils.firstValue(viewModel.badgesNotifier.flow) as List<CountedItems>
        com.bumptech.glide.c_2.x(viewModel).launch(block = CountSelectedWardsCoroutine(viewModel, badges, classes))
    }
}
