/*
 * Switches between the list and the empty message as the adapter's load state changes. Once a
 * refresh has finished, the list shows if it has items and the empty text shows if it has none;
 * while loading or after an error, both stay hidden.
 */
package app.binding.layouts

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import app.core.isPositive
import app.core.isZero
import kotlinx.coroutines.flow.collectLatest

class FormV2AdapterObserver(val fragment: FormsV2ListFragment) {

    suspend fun observe() {
        fragment.adapter.loadStateFlow.collectLatest { states ->
            fragment.binding.recyclerView.isVisible =
                (states.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isPositive())
            fragment.binding.emptyText.isVisible =
                states.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isZero()
        }
    }

}
