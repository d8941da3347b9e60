package app.ui.binding

import app.database.queries.FlowUtils
import com.branelor.media.dining.ui.DiningFragment

/**
 * Collects the dining items flow: updates the adapter when paged data arrives.
 */
public suspend fun collectDiningState(fragment: DiningFragment) {
    FlowUtils.collectLatest(fragment.getDiningViewModel().pagedItems) { pagingData ->
        fragment.diningAdapter.submitData(pagingData)
    }
}
