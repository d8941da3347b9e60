/*
 * Maps paging load states onto the list, empty text, badge chip and spinner, then hands the
 * adapter's current items to the view model.
 */
package app.streams.ui

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.core.isPositive
import app.core.isZero
import com.branelor.rooms.streams.ui.StreamsFragment

internal suspend fun streamsStateCoroutine(
    fragment: StreamsFragment,
    loadStates: CombinedLoadStates
) {
    // The list and the empty text share the NotLoading condition and split on item count, so at
    // most one of them shows; while loading or after an error both hide.
    StreamsFragment.bindingOf(fragment).streamList.isVisible =
        loadStates.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isPositive()

    // пустой экран
    fragment.binding.emptyText.isVisible =
        loadStates.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isZero()

    // бейдж: скрыт при ошибке загрузки

    val badgeView = fragment.binding.filterChip
    if (loadStates.refresh is LoadState.Error) {
        badgeView.isVisible = false
    } else {
        // A missing classes value counts as 0, which hides the chip; a count of 2 shows it.
        val count = fragment.viewModel.classesLiveData.value?.count ?: 0
        badgeView.isVisible = count > 0
    }

    // спиннер
    fragment.binding.listProgress.isVisible = loadStates.refresh is LoadState.Loading

    // текущие элементы списка передаются во ViewModel
    fragment.viewModel.submitList(fragment.adapter.snapshot().items)
}
