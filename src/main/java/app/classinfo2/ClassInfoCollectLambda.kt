package app.classinfo2

import app.database.queries.FlowUtils
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel

/**
 * Collects the view model's info flow and hands each value to
 * [ClassInfoLoadCoroutine].
 */
class ClassInfoCollectLambda(
    private val viewModel: ClassInfoViewModel,
) {

    suspend operator fun invoke() {
        FlowUtils.collect(
            viewModel.infoFlow,
            @Suppress("UNCHECKED_CAST")
            (ClassInfoLoadCoroutine(viewModel, null) as suspend (app.core.OnceValueHolder<model.AssignmentDetails>) -> Unit)
        )
    }
}
