package app.classinfo2

import androidx.lifecycle.viewModelScope
import app.core.OnceValueHolder
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import kotlinx.coroutines.launch
import model.AssignmentDetails

/**
 * Collector of the class-info view model's selected class: once a class is chosen, the screen is no longer empty
 * and its info and teachers load on the view model's dispatcher ([ClassInfoLoadLambda]).
 */
class RoomsInfoRepository(
    private val viewModel: ClassInfoViewModel
) : suspend (OnceValueHolder<AssignmentDetails>) -> Unit {

    override suspend fun invoke(holder: OnceValueHolder<AssignmentDetails>) {
        if (holder.value.classId.isEmpty()) return
        viewModel.isEmpty.value = false
        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            ClassInfoLoadLambda(viewModel)()
        }
    }
}
