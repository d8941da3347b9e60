/*
 * Takes the badge list from FlowUtils.firstValue and then launches CountSelectedWardsCoroutine,
 * which sums the badge counts of the given classes and emits whether that total is positive.
 */
package app.velvorio

import model.AssignmentDetails
import com.branelor.classsectionmenu.VelvoRioViewModel
import app.database.queries.FlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.badges.AssignmentBadge as CountedItems
import androidx.lifecycle.viewModelScope

class FetchWardsCoroutine(private val viewModel: VelvoRioViewModel, private val classes: List<AssignmentDetails>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val badges = FlowUtils.firstValue(viewModel.badgesNotifier.badges) as List<CountedItems>
        // The job runs in viewModelScope, not the passed scope, so it outlives this call and ends
        // when the view model is cleared.
        viewModel.viewModelScope.launch(block = CountSelectedWardsCoroutine(viewModel, badges, classes))
    }
}
