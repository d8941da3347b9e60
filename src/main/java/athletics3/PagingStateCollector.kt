/*
 * Passes the PagingData values emitted by the view model's pagingData flow to the fragment's
 * adapter through submitData, from within a coroutine.
 */
package athletics3

import com.branelor.media.athletics.ui.AthleticsFragment
import app.database.queries.FlowUtils

class PagingStateCollector(val fragment: AthleticsFragment) {
    suspend fun collect() {
        val viewModel = fragment.viewModel
        val pagingData = viewModel.pagingData
        FlowUtils.collectLatest(pagingData) { pagingData ->
            val adapter = fragment.adapter
            adapter.submitData(pagingData)
        }
    }
}
