/*
 * Drives the dining screen from the paging adapter's load states for as long as the calling
 * coroutine collects them. Each emission looks only at the refresh state. When a refresh has
 * finished and items exist, the first snapshot item becomes the view model's current menu. The
 * same check decides which content views or the empty-state text are shown.
 */
package app.ui.binding

import android.view.View
import androidx.paging.LoadState
import app.core.isPositive
import app.core.isZero
import app.database.queries.FlowUtils
import app.menu.Menu
import com.branelor.media.dining.ui.DiningFragment
import dining.DiningBinding

/**
 * Collects the adapter's load states: selects the first loaded menu and toggles the
 * visibility of the dining content and the no-posts text.
 */
public suspend fun collectLoadStates(fragment: DiningFragment) {
    val adapter = fragment.diningAdapter
    FlowUtils.collect(adapter.loadStateFlow) { loadState ->
        val source = loadState.refresh
        // Loading and Error both count as not ready, so the whole fragment container hides until a
        // refresh completes.
        val notLoading = source is LoadState.NotLoading
        if (notLoading) {
            val itemCount = fragment.diningAdapter.getItemCount()
            if (itemCount.isPositive()) {
                // The snapshot can hold null placeholders, hence the nullable cast; a null first
                // item leaves the current menu unchanged.
                val itemAt = fragment.diningAdapter.snapshot().firstOrNull() as Menu?
                if (itemAt != null) {
                    fragment.getDiningViewModel().getMutableRefreshing().setValue(itemAt)
                }
            }
        }
        val bindingDining = fragment.requireBinding() as DiningBinding
        fragment.getBinding().clDiningFragment.visibility = if (notLoading) View.VISIBLE else View.GONE
        val visibility = View.GONE
        // With 3 loaded items all four content views show and the no-posts text hides; with 0
        // items after a finished refresh only that text shows; while loading, all of them hide.
        bindingDining.nsvDining.visibility = if (notLoading && fragment.diningAdapter.getItemCount().isPositive()) View.VISIBLE else visibility
        bindingDining.clDiningFragmentDetails.visibility = if (notLoading && fragment.diningAdapter.getItemCount().isPositive()) View.VISIBLE else visibility
        bindingDining.recyclerView.visibility = if (notLoading && fragment.diningAdapter.getItemCount().isPositive()) View.VISIBLE else visibility
        bindingDining.verticalSeparator.visibility = if (notLoading && fragment.diningAdapter.getItemCount().isPositive()) View.VISIBLE else visibility
        bindingDining.tvDiningFragmentNoPosts.visibility = if (notLoading && fragment.diningAdapter.getItemCount().isZero()) View.VISIBLE else visibility
    }
}
