package app.velvorio

import model.AssignmentDetails
import com.branelor.classsectionmenu.VelvoRioViewModel
import app.core.isPositive
import kotlinx.coroutines.CoroutineScope
import app.badges.AssignmentBadge as CountedItems

class CountSelectedWardsCoroutine(private val viewModel: VelvoRioViewModel, private val wards: List<CountedItems>, private val classes: List<AssignmentDetails>) : suspend (CoroutineScope) -> Unit {

    // Sums the counts belonging to the given classes and emits whether the total is positive.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.isLoadingMutable.emit(
        wards.filter { ward -> classes.any { cl -> cl.classId == ward.classId } }.sumOf { ward -> ward.count }.isPositive()
    )
}
