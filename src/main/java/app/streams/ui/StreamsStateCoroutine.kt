package app.streams.ui

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.branelor.rooms.streams.ui.StreamsFragment

internal suspend fun streamsStateCoroutine(
    fragment: StreamsFragment,
    loadStates: CombinedLoadStates
) {
    StreamsFragment.bindingOf(fragment).rvStreamsList.isVisible =
        loadStates.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isPositive()

    // пустой экран
    fragment.binding.txtEmptyResults.isVisible =
        loadStates.refresh is LoadState.NotLoading && fragment.adapter.itemCount.isZero()

    // бейдж: скрыт при ошибке загрузки

    val badgeView = fragment.binding.badgePill
    if (loadStates.refresh is LoadState.Error) {
        badgeView.isVisible = false
    } else {
        val count = fragment.viewModel.classesLiveData.value?.count ?: 0
        badgeView.isVisible = count > 0
    }

    // спиннер
    fragment.binding.wlpProgressList.isVisible = loadStates.refresh is LoadState.Loading

    // текущие элементы списка передаются во ViewModel
    fragment.viewModel.submitList(fragment.adapter.snapshot().items)
}
