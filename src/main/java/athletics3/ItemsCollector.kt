/*
 * Keeps the empty state in step with the paging adapter. Whenever a refresh settles, the content
 * view is shown if the adapter's snapshot has items and the empty view otherwise. collect
 * suspends, so it runs inside a coroutine.
 */
package athletics3

import com.branelor.media.athletics.ui.AthleticsFragment
import app.scores.binding.AthleticsFragmentBinding
import app.database.queries.FlowUtils
import androidx.paging.LoadState

class ItemsCollector(val fragment: AthleticsFragment) {
    suspend fun collect() {
        val adapter = fragment.adapter
        val loadStateFlow = adapter.loadStateFlow
        FlowUtils.collectLatest(loadStateFlow) { loadState ->
            if (loadState.refresh is LoadState.NotLoading) {
                val binding = fragment.binding as AthleticsFragmentBinding
                binding.contentView.visibility = if (fragment.adapter.snapshot().isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                binding.emptyView.visibility = if (fragment.adapter.snapshot().isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
    }
}
