/*
 * Pushes the given AssignmentDetails list, unchanged, into the view model's wardsMutable flow each
 * time this coroutine is invoked.
 */
package app.velvorio

import model.AssignmentDetails
import com.branelor.classsectionmenu.VelvoRioViewModel
import kotlinx.coroutines.CoroutineScope

class EmitClassIdsCoroutine(private val viewModel: VelvoRioViewModel, private val wards: List<AssignmentDetails>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.wardsMutable.emit(wards)
    }
}
