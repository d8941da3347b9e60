/*
 * Builds ward items from the selected class title, the given classes and the badge list taken from
 * FlowUtils.firstValue, and stores the result as roomsMutable's value.
 */
package app.velvorio

import model.AssignmentDetails
import com.branelor.classsectionmenu.VelvoRioViewModel
import app.database.queries.FlowUtils
import kotlinx.coroutines.CoroutineScope
import app.badges.AssignmentBadge as CountedItems
import loaders.DrawableLoader

class LoadWardListCoroutine(private val viewModel: VelvoRioViewModel, private val classes: List<AssignmentDetails>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rooms = viewModel.roomsMutable
        val badges = FlowUtils.firstValue(viewModel.badgesNotifier.badges) as List<CountedItems>
        rooms.value = DrawableLoader.buildWardItems(
            viewModel.selectedClassTitle.value as String,
            classes,
            badges
        )
    }
}
