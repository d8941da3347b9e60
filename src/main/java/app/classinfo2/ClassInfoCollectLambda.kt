package app.classinfo2

import app.database.queries.FlowUtils
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel

/**
 * Collects the view model's info flow and hands each value to
 * [RoomsInfoRepository].
 */
class ClassInfoCollectLambda(
    private val viewModel: ClassInfoViewModel,
) {

    suspend operator fun invoke() {
        FlowUtils.collect(
            viewModel.infoFlow,
            RoomsInfoRepository(viewModel)
        )
    }
}
