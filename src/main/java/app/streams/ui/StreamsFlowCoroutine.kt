package app.streams.ui

import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun streamsFlowCoroutine(fragment: StreamsFragment) {
    fragment.viewModel.streams.collectLatest { pagingData ->
        announcementOpenCoroutine(fragment, pagingData)
    }
}
