package app.streams.ui

import com.branelor.rooms.streams.ui.StreamsFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun streamsFlowsCoroutine(fragment: StreamsFragment) {
    fragment.viewModel.eventChannel.collectLatest { valueSource ->
        streamsTranslationCoroutine(fragment, valueSource)
    }
    fragment.viewModel.userFlow.collectLatest { enabled ->
        streamsPermissionCoroutine(fragment, enabled)
    }
}
